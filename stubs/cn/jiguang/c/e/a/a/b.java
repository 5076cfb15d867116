// Stand-in for a JPush core internal codec, as named by cn.jiguang.c.d.i: gives the bytes back unchanged.
package cn.jiguang.c.e.a.a;

public class b {
    public static byte[] a(byte[] data, int mode) {
        return data;
    }
}
