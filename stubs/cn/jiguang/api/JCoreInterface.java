// Stand-in for the JPush core's JCoreInterface, as named by cn.jiguang.c.d.i: init does nothing and reports success.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    public static boolean init(Context context, boolean debug) {
        return true;
    }
}
