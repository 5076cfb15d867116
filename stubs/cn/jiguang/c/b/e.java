// Stand-in for a JPush core internal (a connection manager), as named by cn.jiguang.c.d.i: every call does nothing.
package cn.jiguang.c.b;

import android.content.Context;
import android.os.Bundle;

public class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    public static void a(byte[] data, String param, int flag) {
    }

    public void a(Context context) {
    }

    public void a(Bundle bundle) {
    }

    public void a(String param, Bundle bundle) {
    }

    public void a(String param, Bundle bundle, String value) {
    }

    public Object b() {
        return null;
    }

    public void b(Bundle bundle) {
    }

    public void f() {
    }
}
