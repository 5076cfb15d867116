// Stand-in for the JPush core's Protocol, as named by cn.jiguang.c.d.i: there is no push connection, nothing is sent.
package cn.jiguang.service;

public class Protocol {
    public static int SendData(long connection, byte[] data, int option) {
        return 0;
    }
}
