// Stand-in for a JPush core internal in i's package, as named by cn.jiguang.c.d.i: both calls do nothing.
package cn.jiguang.c.d;

import android.content.Context;
import android.os.Bundle;

public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public static void a(Context context, String param, long connection, Bundle bundle, Object extra) {
    }
}
