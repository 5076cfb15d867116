// Stand-in for a JPush core internal task in i's package, as named by cn.jiguang.c.d.i: there is no push service, so it runs nothing.
package cn.jiguang.c.d;

import android.content.Context;
import android.os.Bundle;

public class j implements Runnable {
    public j(i service, Context context, String action, Bundle bundle, int mode) {
    }

    @Override
    public void run() {
    }
}
