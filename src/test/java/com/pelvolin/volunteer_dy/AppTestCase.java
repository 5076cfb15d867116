package com.pelvolin.volunteer_dy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.mylibrary.utils.OkHttpClientManager;
import com.android.mylibrary.utils.PreferencesUtil;
import com.android.mylibrary.utils.SharePreferenceUtil;

import com.squareup.okhttp.OkHttpClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.CookieManager;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

import server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against one replacement server, started before any app class reads
 * ApiConfig.BASEURL.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final ReplacementServer server;

    static {
        try {
            server = ReplacementServer.start(0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.setProperty("volunteer.baseurl", server.baseUrl());
    }

    /**
     * The app keeps its preferences, its HTTP session and its event bus in static singletons, which outlive a
     * test: each test starts with empty preferences, no session and a new bus (screens of earlier tests stay
     * registered on the old one).
     */
    @Before
    public void resetSingletons() throws Exception {
        PreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        SharePreferenceUtil.getInstance().clear();
        Field client = OkHttpClientManager.class.getDeclaredField("mOkHttpClient");
        client.setAccessible(true);
        ((CookieManager) ((OkHttpClient) client.get(OkHttpClientManager.getInstance())).getCookieHandler())
                .getCookieStore().removeAll();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds (answers arrive on the main thread). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs what is queued on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen the app opens and checks its class. */
    protected static Intent nextStarted(Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The texts a person sees on the view, in order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Prints the screen: its class and the texts it shows. */
    protected static String printScreen(String name, View view) {
        String shown = texts(view);
        System.out.println("[screen] " + name + ": " + shown);
        return shown;
    }
}
