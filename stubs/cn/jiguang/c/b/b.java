// Stand-in for a JPush core internal, as named by cn.jiguang.c.d.i: a counter and a "ready" flag (never ready).
package cn.jiguang.c.b;

public class b {
    public static int a_4;

    public static boolean c() {
        return false;
    }
}
