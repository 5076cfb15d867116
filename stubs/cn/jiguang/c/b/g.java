// Stand-in for a JPush core internal, as named by cn.jiguang.c.d.i: the connection id (0 = not connected).
package cn.jiguang.c.b;

import java.util.concurrent.atomic.AtomicLong;

public class g {
    public static AtomicLong a_4 = new AtomicLong();
}
