// Stand-in for a JPush core internal in i's package, as named by cn.jiguang.c.d.i: a(Context) does nothing.
package cn.jiguang.c.d;

import android.content.Context;

public class f {
    private static final f INSTANCE = new f();

    public static f a() {
        return INSTANCE;
    }

    public void a(Context context) {
    }
}
