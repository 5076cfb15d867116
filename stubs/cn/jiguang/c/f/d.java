// Stand-in for a JPush core internal executor, as named by cn.jiguang.c.d.i: runs the task on a background thread.
package cn.jiguang.c.f;

public class d {
    private static final d INSTANCE = new d();

    public static d a() {
        return INSTANCE;
    }

    public void a(Runnable task) {
        new Thread(task).start();
    }
}
