/*
 * Checks how the app starts from shared links and how it leaves. A link given to IndexAct opens
 * MainIndexAct and then the linked screen. MainIndexAct reads its own link after a 2 s delay,
 * which the test passes by advancing the main looper. The back-twice test turns System.exit into
 * an exception through a temporary SecurityManager. It then advances the clock past the 2 s
 * window, so the static back flag does not carry over into later tests.
 */
package com.pelvolin.volunteer_dy.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.android.mylibrary.utils.SharePreferenceUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.personalenter.activity.ActDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.activity.ArticleInfoAct;
import com.pelvolin.volunteer_dy.personalenter.activity.IndexAct;
import com.pelvolin.volunteer_dy.personalenter.activity.MainIndexAct;
import com.pelvolin.volunteer_dy.personalenter.activity.MainMean;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentStar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** S2 shared links, S3 back twice. */
public class StartLinksTest extends AccountCase {

    /**
     * Builds the VIEW intent a browser would send, with the target id after the question mark.
     */
    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void sharedLinksOpenTheirScreenAfterLogin() {
        SharePreferenceUtil prefs = SharePreferenceUtil.getInstance();
        // Stored credentials make the app treat the user as logged in, so the link goes straight
        // to its screen.
        prefs.setRole("personal");
        prefs.setPhoneNum("13800000001");
        prefs.setUserPassword("123456");
        drainStarted();
        org.robolectric.Robolectric.buildActivity(IndexAct.class, link("volunteerdy://news?14001")).setup();
        started(MainIndexAct.class);
        Intent news = started(ArticleInfoAct.class);
        assertEquals("14001", news.getStringExtra("articleID"));
        ArticleInfoAct article = open(ArticleInfoAct.class, news);
        waitUntil(() -> texts(article.getWindow().getDecorView()).contains("全市志愿服务工作推进会召开"));

        // MainIndexAct reads a link itself, 2 s after it starts.
        open(MainIndexAct.class, link("volunteerdy://activity?13001"));
        // Advances the clock just past the 2 s delay, so that the delayed link handling runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent act = started(ActDetailsAct.class);
        assertEquals("13001", act.getStringExtra("pid"));
        assertEquals("fxList", act.getStringExtra("menu"));
    }

    /** Recreated (as on rotation), the main screen shows one tab's page, and the tabs still switch. */
    @Test
    public void recreatedMainScreenShowsOnePage() {
        SharePreferenceUtil.getInstance().setRole("visitor");
        ActivityController<MainIndexAct> controller = Robolectric.buildActivity(MainIndexAct.class).setup();
        controller.get().findViewById(R.id.tab_two).performClick();
        idle();
        MainIndexAct main = controller.recreate().get();
        main.findViewById(R.id.tab_four).performClick();
        idle();
        List<Fragment> shown = new ArrayList<>();
        // Counts only the visible fragments in the content container. Leftover copies from before
        // the recreation would make the count larger than one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f != null && f.getId() == R.id.content && !f.isHidden()) shown.add(f);
        assertEquals(shown.toString(), 1, shown.size());
        assertTrue(shown.get(0) instanceof FragmentStar);
        Robolectric.buildActivity(MainMean.class).setup().get().refresh(); // reloads without a crash
    }

    /** Second back press within 2 s finishes every screen and ends the process (caught here). */
    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        SharePreferenceUtil.getInstance().setRole("visitor");
        MainIndexAct main = open(MainIndexAct.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertEquals("再按一次退出程序", toastOf(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
        // Once more than 2 s have passed, the next press again counts as a first press and shows
        // the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("再按一次退出程序", toastOf(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
        int toasts = ShadowToast.shownToastCount();
        SecurityManager before = System.getSecurityManager();
        // Every permission is allowed, including restoring the old manager, and only exit is
        // turned into an exception carrying its status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("no exit");
        } catch (SecurityException e) {
            // The app exits with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
        // The exiting press shows no further toast.
        assertEquals(toasts, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100)); // clears the static back flag
    }
}
