/*
 * Shared base for the app's Robolectric tests. A static block starts one local HTTP server per JVM
 * and points the app at it through the volunteer.baseurl property, and resetSingletons wipes the
 * app's static state before each test. The helpers drive the app as a user would: log in through
 * ApiService, cut single request paths off with an okhttp interceptor, pull lists, tap views and
 * dialog entries. waitUntil idles the main looper until a condition holds; most other helpers
 * build on it or on idle.
 */
package com.pelvolin.volunteer_dy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.OkHttpClientManager;
import com.android.mylibrary.utils.PreferencesUtil;
import com.android.mylibrary.utils.SharePreferenceUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.bean.LoginResult;
import com.squareup.okhttp.OkHttpClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

import server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against one replacement server, started before any app class reads
 * ApiConfig.BASEURL.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Shared by every test in the JVM, and its store outlives each test, so a test that changes
     * the store must put the values back.
     */
    protected static final ReplacementServer server;

    static {
        try {
            server = ReplacementServer.start(0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Set only after the server has started, so the URL carries its real address; any class
        // reading the property must load after this block.
        System.setProperty("volunteer.baseurl", server.baseUrl());
    }

    /**
     * The app keeps its preferences, its HTTP session and its event bus in static singletons, which outlive a
     * test: each test starts with empty preferences, no session and a new bus (screens of earlier tests stay
     * registered on the old one).
     */
    @Before
    public void resetSingletons() {
        // Called for its side effect alone, before SharePreferenceUtil is cleared below.
        PreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        SharePreferenceUtil.getInstance().clear();
        forgetSession();
        // Drops interceptors that offline() left in an earlier test, so every test starts online.
        client().interceptors().clear();
        // With defaultInstance null, the next EventBus.getDefault() builds a fresh bus.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Forgets the server session that the app's HTTP client keeps, as a fresh start of the app would. */
    protected static void forgetSession() {
        OkHttpClientManager.clearSession();
    }

    private static OkHttpClient client() {
        // mOkHttpClient is private, so it is read by reflection; interceptors added to it affect
        // every request the app sends through that manager.
        return ReflectionHelpers.getField(OkHttpClientManager.getInstance(), "mOkHttpClient");
    }

    /** From now on the app's requests to the path fail as with no network (the server is not reached). */
    protected static void offline(String path) {
        client().interceptors().add(chain -> {
            // Matches the end of the full URL string, so path must include anything the app
            // appends, such as a query. UnknownHostException fails the call before anything is
            // sent.
            if (chain.request().urlString().endsWith(path)) throw new java.net.UnknownHostException("offline");
            // Every other request passes on unchanged.
            return chain.proceed(chain.request());
        });
    }

    /** The app's requests reach the server again. */
    protected static void online() {
        // Clears all interceptors, not only the one added by offline(path).
        client().interceptors().clear();
    }

    /**
     * A pull-down, then a pull-up, on the view that fail as with no network (the screen toasts the error); then online
     * again. The pull-up reaches the screen only if the failed pull-down was completed.
     */
    protected static void failPulls(PullToRefreshBase<?> view, String path) {
        failPull(view, path, false);
        failPull(view, path, true);
    }

    /** One pull on the view (up: at the end) that fails as with no network, and waits for the screen's toast; then online again. */
    protected static void failPull(PullToRefreshBase<?> view, String path, boolean up) {
        offline(path);
        // Counted before the pull, so a toast from an earlier step can't end the wait.
        int toasts = ShadowToast.shownToastCount();
        pull(view, up);
        // Count and text must both match: a new toast with other text keeps the wait going until
        // it times out.
        waitUntil(() -> ShadowToast.shownToastCount() > toasts && "网络连接异常".equals(ShadowToast.getTextOfLatestToast()));
        // The path comes back online only after the failed answer has shown. If the wait times
        // out, fail() throws, and the interceptor stays until the next test's reset.
        online();
    }

    /**
     * Logs in through the app's own ApiService, whose client keeps the server's session cookie, and on success
     * stores what the login screen stores: role, token, id, phone and password.
     */
    protected static LoginResult logIn(String role, String account, String password) {
        SharePreferenceUtil prefs = SharePreferenceUtil.getInstance();
        prefs.setRole(role);
        AtomicReference<LoginResult> result = new AtomicReference<>();
        // Errors become AssertionError. Success fills result, which the wait below polls while
        // idling the main looper.
        ApiService.getInstance().getLogin(account, password, "t").subscribe(result::set, e -> {
            throw new AssertionError(e);
        });
        waitUntil(() -> result.get() != null);
        // Only result "1" counts as success. On any other value only the role set above is stored,
        // and the caller gets the result to check.
        if ("1".equals(result.get().getResult())) {
            prefs.setAppKey(result.get().getData().getTOKEN());
            prefs.setManagerId(result.get().getData().getID());
            prefs.setPhoneNum(account);
            prefs.setUserPassword(password);
        }
        return result.get();
    }

    /** Logs in with the seed password, which must succeed; answers the user's id. */
    protected static String logIn(String role, String account) {
        // Fails the test when the server rejects the seed password.
        LoginResult result = logIn(role, account, "123456");
        assertEquals("1", result.getResult());
        return result.getData().getID();
    }

    /**
     * A new volunteer in the server's store: the seeded 13800000001 (complete profile) copied under a new id and
     * phone, with no training watched.
     */
    protected static JSONObject copyVolunteer(String phone) {
        // A shallow copy: top-level puts on v leave the seeded record alone, while nested values
        // other than TRAINS are still shared with it.
        JSONObject v = new JSONObject(new LinkedHashMap<>(server.store().volunteerByPhone("13800000001")));
        v.put("ID", server.store().nextId());
        v.put("PHONENUM", phone);
        v.put("TRAINS", new JSONArray());
        // Keyed by its new ID in the store's volunteers map.
        server.store().volunteers.put(v.getString("ID"), v);
        return v;
    }

    /** Runs the main looper until the condition holds (answers arrive on the main thread). */
    protected static void waitUntil(BooleanSupplier condition) {
        // A 15-second limit, after which the test fails instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            // Runs queued main-thread work, such as posted answers and UI updates, before each
            // check; the sleep gives background threads time to progress.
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
        // Assigned inside the condition so the intent that ended the wait is kept. Each call to
        // getNextStartedActivity takes the next intent off Robolectric's queue.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Intents that started() took off the queue but hasn't matched yet. They are kept across calls
     * so a screen started meanwhile isn't lost.
     */
    private static final List<Intent> seen = new ArrayList<>();

    /** Forgets the screens the app has started so far. */
    protected static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Also forgets the intents started() had buffered.
        seen.clear();
    }

    /** Waits until the app has started the screen (in any order with others) and returns its intent. */
    protected static Intent started(Class<? extends Activity> screen) {
        java.util.function.Predicate<Intent> opens = i -> i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName());
        waitUntil(() -> {
            // Moves all newly started intents into seen before matching, since the queue hands
            // each one out only once.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) seen.add(i);
            return seen.stream().anyMatch(opens);
        });
        Intent found = seen.stream().filter(opens).findFirst().get();
        // Removing only the first match lets a second start of the same screen be found by the
        // next call.
        seen.remove(found);
        return found;
    }

    /** Opens the screen with the intent, after forgetting the screens started before. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        drainStarted();
        // setup() runs the activity through create, start, resume and visible, so the screen is
        // shown and its first requests are sent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps the view and runs the looper (which also ends Butterknife's click debouncing). */
    protected static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view showing the text (spaces and case aside) in the dialog shown last (MaterialDialog, AlertDialog, BottomDialog). */
    protected static void tapInDialog(String text) {
        idle();
        // Only the latest dialog is searched; an earlier dialog still open is not.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View v = find(root, text);
        assertNotNull("no '" + text + "' in " + texts(root), v);
        v.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // Spaces are removed from the shown text only, so the argument must be given without
        // spaces; case is ignored. Example: a shown "O K" matches "ok".
        if (view instanceof TextView && ((TextView) view).getText().toString().replace(" ", "").equalsIgnoreCase(text)) return view;
        // Depth-first with children in order, so the first match in layout order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View f = find(((ViewGroup) view).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The list, grid or scroll view that a pull-to-refresh view holds. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T inner(PullToRefreshBase<T> view) {
        // Relies on the refreshable view being the first child of the PullToRefreshBase.
        return (T) view.getChildAt(0);
    }

    /**
     * A person's drag on a pull-to-refresh view: down at the top (refresh), or up at the end (next page); the view is
     * first scrolled as far as it goes that way.
     */
    protected static void pull(PullToRefreshBase<?> view, boolean up) {
        View content = view.getChildAt(0);
        int way = up ? 1 : -1;
        // At most 100 steps of one view height each, so an endless list can't loop forever.
        for (int i = 0; i < 100 && content.canScrollVertically(way); i++) {
            if (content instanceof android.widget.AbsListView) ((android.widget.AbsListView) content).scrollListBy(way * content.getHeight());
            else content.scrollBy(0, way * content.getHeight());
        }
        // Up drags the finger from y 400 to 100 to reach past the end; down drags from 100 to 400
        // to pull at the top.
        float from = up ? 400 : 100, to = up ? 100 : 400;
        long t = SystemClock.uptimeMillis();
        // DOWN, MOVE and UP share downTime t and are 50 ms apart at x 10, so the view sees them as
        // one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, to, 0));
        idle();
    }

    /** The markers on the map, as the map stand-in keeps them. */
    protected static List<Marker> markers(BaiduMap map) {
        return field(map, "markers");
    }

    /** A tap on a marker, handed to the listener the app set on the map. */
    protected static void tapMarker(BaiduMap map, Marker marker) {
        AppTestCase.<BaiduMap.OnMarkerClickListener>field(map, "markerClickListener").onMarkerClick(marker);
    }

    /** A tap on the map at a point, handed to the listener the app set on the map. */
    protected static void tapMap(BaiduMap map, LatLng point) {
        AppTestCase.<BaiduMap.OnMapClickListener>field(map, "mapClickListener").onMapClick(point);
    }

    /** A tap on the info window shown on the map, handed to its listener. */
    protected static void tapInfoWindow(BaiduMap map) {
        AppTestCase.<InfoWindow.OnInfoWindowClickListener>field(map, "infoWindow", "listener").onInfoWindowClick();
    }

    /** A private field of a stand-in, followed along the path (what its view shows, or the listener the app set). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object o, String... path) {
        // Each name steps one field deeper. Example: ("infoWindow", "listener") reads the map's
        // infoWindow, then that object's listener.
        for (String name : path) o = ReflectionHelpers.getField(o, name);
        return (T) o;
    }

    /** The texts a person sees on the view, in order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden views and everything under them are skipped, so the output matches what is on
        // screen.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Example: a title and a button give "Title | OK | ".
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
