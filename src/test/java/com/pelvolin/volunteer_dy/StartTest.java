/*
 * Checks the start sequence end to end. IndexAct is launched, the test waits for it to start
 * MainIndexAct, and that screen is built from the captured intent, since Robolectric doesn't start
 * it by itself. The tests vary what the start finds: no stored login, stored volunteer
 * credentials, or a newer server version with or without FORCE. They then follow the path that
 * results through the update dialog, the login and the five tabs. Tests that change the server's
 * apk record restore VERSIONNUM and FORCE in finally, because the store outlives each test.
 */
package com.pelvolin.volunteer_dy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.android.mylibrary.utils.SharePreferenceUtil;
import com.pelvolin.volunteer_dy.personalenter.activity.IndexAct;
import com.pelvolin.volunteer_dy.personalenter.activity.MainIndexAct;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentDynamic;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentMy;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentNO;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentProject;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentStar;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentTrain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launcher IndexAct against the replacement server, on to MainIndexAct and its five tabs.
 * Run alone (mvn -B test -Dtest=StartTest) it prints each screen reached.
 */
public class StartTest extends AppTestCase {
    /**
     * Tab ids in display order; tour pairs them by index with its tags and expected fragment
     * classes.
     */
    private static final int[] TABS = {R.id.tab_one, R.id.tab_two, R.id.tab_three, R.id.tab_four, R.id.tab_five};

    private static MainIndexAct launch() {
        IndexAct index = Robolectric.buildActivity(IndexAct.class).setup().get();
        printScreen("IndexAct", index.getWindow().getDecorView());
        // Waits until IndexAct's asynchronous checks have started MainIndexAct; that intent is
        // reused below, so MainIndexAct gets the same extras.
        Intent next = nextStarted(MainIndexAct.class);
        return Robolectric.buildActivity(MainIndexAct.class, next).setup().get();
    }

    /** Waits until what the view shows has stopped changing for half a second (the tab's requests have answered). */
    private static void settle(android.view.View view) {
        // Single-element arrays let the lambda update the last text and the time it changed.
        String[] last = {texts(view)};
        long[] since = {System.currentTimeMillis()};
        waitUntil(() -> {
            if (!texts(view).equals(last[0])) {
                last[0] = texts(view);
                since[0] = System.currentTimeMillis();
            }
            // Any change restarts the 500 ms quiet period; waitUntil's 15-second limit still caps
            // the total.
            return System.currentTimeMillis() - since[0] > 500;
        });
    }

    /** Taps each tab and checks the fragment it shows (MainIndexAct tags each tab's fragment). */
    private static void tour(MainIndexAct main, String myTag, Class<?>... expected) {
        printScreen("MainIndexAct", main.getWindow().getDecorView());
        // The third tag depends on whether a user is logged in, so the caller passes it.
        String[] tags = {"mDynamic", "mProject", myTag, "mStar", "mTrain"};
        for (int i = 0; i < TABS.length; i++) {
            main.findViewById(TABS[i]).performClick();
            idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertEquals(expected[i], shown.getClass());
            // Being found by tag is not enough: the fragment must also be added and not hidden.
            assertTrue(shown.isAdded() && !shown.isHidden());
            settle(shown.getView());
            printScreen("tab " + (i + 1) + " " + shown.getClass().getSimpleName(), shown.getView());
        }
    }

    @Test
    public void newInstallLandsOnMainScreenAsVisitor() {
        MainIndexAct main = launch();
        // With empty preferences, the start stores the visitor role.
        assertEquals("visitor", SharePreferenceUtil.getInstance().getRole());
        tour(main, "no", FragmentDynamic.class, FragmentProject.class, FragmentNO.class, FragmentStar.class, FragmentTrain.class);
    }

    @Test
    public void storedCredentialsLogInAsTheVolunteer() {
        SharePreferenceUtil prefs = SharePreferenceUtil.getInstance();
        prefs.setRole("personal");
        prefs.setPhoneNum("13800000001");
        prefs.setUserPassword("123456");
        MainIndexAct main = launch();
        // The start logged in with the stored phone and password and saved the seeded volunteer's
        // ID.
        assertEquals(server.store().volunteerByPhone("13800000001").getString("ID"), prefs.getManagerId());
        // The token the test server issues contains the user's id.
        assertTrue(prefs.getAppKey().contains(prefs.getManagerId()));
        tour(main, "mMy", FragmentDynamic.class, FragmentProject.class, FragmentMy.class, FragmentStar.class, FragmentTrain.class);
    }

    @Test
    public void declinedOptionalUpdateGoesOnToTheStoredLogin() {
        SharePreferenceUtil prefs = SharePreferenceUtil.getInstance();
        prefs.setRole("personal");
        prefs.setPhoneNum("13800000001");
        prefs.setUserPassword("123456");
        // Raising VERSIONNUM to 2 makes the server newer than the installed build, so IndexAct
        // shows the update dialog; FORCE is left as the store has it.
        server.store().apk.put("VERSIONNUM", "2");
        try {
            Robolectric.buildActivity(IndexAct.class).setup();
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            // The negative button exists only for an optional update; clicking it runs onLater,
            // which goes on to the stored login.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            nextStarted(MainIndexAct.class);
            // Declining led to the same login as a start with no update.
            assertEquals(server.store().volunteerByPhone("13800000001").getString("ID"), prefs.getManagerId());
        } finally {
            server.store().apk.put("VERSIONNUM", "1");
        }
    }

    @Test
    public void newerForcedVersionAsksWithNoWayToSkip() {
        server.store().apk.put("VERSIONNUM", "2");
        server.store().apk.put("FORCE", "1");
        try {
            Robolectric.buildActivity(IndexAct.class).setup();
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(dialog).getMessage().toString().contains(server.store().apk.getString("DESCRIBE")));
            assertFalse(shadowOf(dialog).isCancelable());
            // The null check allows getButton to return null for a button that was never set.
            assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null
                    && dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
            // Nothing is started while a forced dialog waits.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            server.store().apk.put("VERSIONNUM", "1");
            // FORCE goes back to "0" so later tests see an optional update.
            server.store().apk.put("FORCE", "0");
        }
    }
}
