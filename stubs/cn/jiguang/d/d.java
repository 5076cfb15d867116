// Stand-in for the JPush core's logger, as named by cn.jiguang.c.d.i: writes to android.util.Log.
package cn.jiguang.d;

import android.util.Log;

public class d {
    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void g(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void h(String tag, String msg) {
        Log.e(tag, msg);
    }
}
