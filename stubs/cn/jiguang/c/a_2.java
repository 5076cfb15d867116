// Stand-in for a JPush core internal (decompiled name a_2), as named by cn.jiguang.c.d.i: holds one String.
package cn.jiguang.c;

public class a_2 {
    public static String f;
}
