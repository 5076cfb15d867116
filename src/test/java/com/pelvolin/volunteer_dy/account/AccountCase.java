/*
 * Shared steps for the account, settings and start-up tests, built on AppTestCase's tap, type,
 * open, started and waitUntil. Each helper drives the screen in Robolectric and then lets the main
 * looper run, so that the next step sees the dialog or result it caused. The class owns a
 * phone-number counter that gives each call of newPhone a new number. It also offers newVolunteer,
 * which writes a full profile straight into the local server's store, so a test can log in as a
 * fresh user without affecting the others.
 */
package com.pelvolin.volunteer_dy.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.pelvolin.volunteer_dy.AppTestCase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for driving the account and settings screens. */
abstract class AccountCase extends AppTestCase {
    /**
     * Seeded from the clock so that separate runs are unlikely to reuse numbers the store already
     * holds. The seed stays below 900000.
     */
    private static int phones = (int) (System.nanoTime() % 900000);

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Types into several fields: id, text, id, text, ... */
    static void fill(Activity a, Object... idsAndTexts) {
        // Reads the arguments in pairs: an even index holds the view id and the next index holds
        // its text. An odd count makes the last lookup run past the end of the array and throw.
        for (int i = 0; i < idsAndTexts.length; i += 2) type(a, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
    }

    /** Runs the action and waits for the toast it causes (at once or after the server answers). */
    static String toastOf(Runnable action) {
        // The count is taken before the action, so a toast from an earlier step cannot satisfy the
        // wait. The returned text is always that of the newest toast.
        int before = ShadowToast.shownToastCount();
        action.run();
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    static String newPhone() {
        // The number is always "137" followed by the counter, padded to eight digits. For example,
        // a counter of 41 becomes 42 and gives "13700000042".
        return String.format("137%08d", ++phones);
    }

    /** A volunteer with a complete profile, put straight into the server's store. */
    static JSONObject newVolunteer() {
        JSONObject v = new JSONObject(true);
        // Copies the seeded volunteer's fields, so the new user has a complete profile. It then
        // overwrites ID, phone and name so the user is distinct.
        v.putAll(server.store().volunteerByPhone("13800000003"));
        v.put("ID", server.store().nextId());
        v.put("PHONENUM", newPhone());
        v.put("NAME", "测试" + v.getString("ID"));
        // The entry is keyed by its ID string. The caller gets back this same object, so it sees
        // any later change the server makes to the record.
        server.store().volunteers.put(v.getString("ID"), v);
        return v;
    }

    /** Picks a row of the single-choice list dialog shown last (OptionsPickerView). */
    static void pickRow(int row) {
        // Idles first so the list dialog that the preceding tap requested is actually showing
        // before it is fetched.
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(row);
        idle();
    }

    /** Ticks rows of the appcompat multi-choice dialog shown last (UtilTypeMethod.getInitService) and confirms. */
    static void tickRows(int... rows) {
        idle();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Each item click toggles that row's check. The row is passed as both position and id.
        for (int row : rows) dialog.getListView().performItemClick(null, row, row);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Confirms the date dialog shown last (TimePickerView) at the given date. */
    static void pickDate(int year, int month, int day) {
        idle();
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based. For example, pickDate(1995, 4, 5) yields the date that
        // AccountTest expects as 1995-05-05.
        dialog.updateDate(year, month, day);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the view, answers the photo picker it opens with a new picture, and waits for the upload. */
    static void pickPhoto(Activity a, int id) throws Exception {
        // Clears intents recorded earlier, so that started() below finds the picker opened by this
        // tap.
        drainStarted();
        tap(a, id);
        Intent picker = started(me.iwf.photopicker.PhotoPickerActivity.class);
        File photo = File.createTempFile("photo", ".png");
        // Writes a blank 800×500 RGB image as a real PNG file, giving the upload code a readable
        // picture.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(800, 500, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(img, "png", photo);
        ArrayList<String> selected = new ArrayList<>();
        selected.add(photo.getPath());
        // The result is delivered under SELECTED_PHOTOS as the picker would return it. Callers
        // then wait on the screen's URL field for the upload to finish.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", selected));
    }
}
