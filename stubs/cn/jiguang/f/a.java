// Stand-in for JPush core utilities, as named by cn.jiguang.c.d.i: two context checks, both false.
package cn.jiguang.f;

import android.content.Context;

public class a {
    public static boolean p(Context context) {
        return false;
    }

    public static boolean q(Context context) {
        return false;
    }
}
