/*
 * Checks the personal centre on the main screen's third tab and the screens it opens. That covers
 * points and level, avatar upload for a volunteer and for a group, the redirect for an unfinished
 * profile, the homepage with its history list and profile edit, someone else's homepage, and
 * saving the volunteer certificate. main and my build the main screen and reach its fragment's
 * view, and pickAvatar answers the photo picker directly. Tests change store rows in place,
 * restoring or removing what they add in finally blocks.
 */
package com.pelvolin.volunteer_dy.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.SharePreferenceUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.personalenter.activity.EditPersonMessageActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.MainIndexAct;
import com.pelvolin.volunteer_dy.personalenter.activity.ModifyInformationActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.MyTrainActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.PersonalActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.VolunteerIdActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PC1–PC6: the personal centre tab, avatar, homepage, service history, profile edit, certificate. */
public class MyCentreTest extends MyTestCase {

    /**
     * Builds the main screen and selects tab_three; my relies on this, since it looks the fragment
     * up by tag.
     */
    static MainIndexAct main() {
        MainIndexAct main = Robolectric.buildActivity(MainIndexAct.class, new Intent()).setup().get();
        main.findViewById(R.id.tab_three).performClick();
        idle();
        return main;
    }

    static View my(MainIndexAct main) {
        // findFragmentByTag returns null, and getView then throws, unless main has selected the
        // tab first.
        return main.getSupportFragmentManager().findFragmentByTag("mMy").getView();
    }

    /** Taps the avatar on the my tab and picks a 1200x900 picture. */
    private static void pickAvatar(MainIndexAct main) throws Exception {
        // The picker itself is never run: its started intent is answered with RESULT_OK and a
        // SELECTED_PHOTOS list holding a 1200x900 PNG from the files folder.
        my(main).findViewById(R.id.personal_userheader).performClick();
        Intent pick = nextStarted(PhotoPickerActivity.class);
        File photo = new File(main.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(photo.getPath()));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
    }

    @Test
    public void centreShowsPointsLevelBadgeAndChangesAvatar() throws Exception {
        JSONObject v = freshVolunteer("13955500001");
        // PARTY 1 should show the party badge, and POINTS 75 is both shown and saved to
        // preferences.
        v.fluentPut("PARTY", "1").fluentPut("POINTS", "75").put("WORKTIME", "30");
        MainIndexAct main = main();
        View my = my(main);
        waitUntil(() -> texts(my).contains("我的积分： | 75 | 2星志愿者 | 个人信息"));
        assertEquals(View.VISIBLE, my.findViewById(R.id.party).getVisibility());
        assertEquals("75", SharePreferenceUtil.getInstance().getPoints());

        // PC2: tap the avatar, pick a 1200x900 picture; it is scaled, uploaded, stored and kept
        pickAvatar(main);
        // Done when the stored HEADPICURL is a server file URL and matches the head image saved in
        // preferences.
        waitUntil(() -> v.getString("HEADPICURL").contains("/files/")
                && v.getString("HEADPICURL").equals(SharePreferenceUtil.getInstance().getHeadImage()));
        // inJustDecodeBounds reads the cached copy's size without decoding its pixels.
        BitmapFactory.Options sent = new BitmapFactory.Options();
        sent.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(main.getCacheDir(), "picked.png").getPath(), sent);
        // The copy in the cache folder is 600 wide, half the picked 1200.
        assertEquals(600, sent.outWidth);
    }

    @Test
    public void groupSeesItsRowsAndIncompleteProfileIsSentToFinishIt() throws Exception {
        logIn("group", "team01");
        MainIndexAct main = main();
        // A group's centre shows its info row and none of the volunteer-only rows.
        String shown = printScreen("FragmentMy group", my(main));
        assertTrue(shown.contains("团体信息"));
        assertFalse(shown.contains("我的积分") || shown.contains("志愿者证") || shown.contains("爱心商店"));

        // PC2 and T3 keep a group's session: its avatar is its logo, and its training list is empty
        JSONObject team = server.store().orgs.get("12001");
        // This is the seeded group row itself, so its logo is kept for finally to put back.
        String logo = team.getString("LOGOURL");
        try {
            pickAvatar(main);
            // For a group the upload updates LOGOURL and the same head-image preference.
            waitUntil(() -> team.getString("LOGOURL").contains("/files/")
                    && team.getString("LOGOURL").equals(SharePreferenceUtil.getInstance().getHeadImage()));
        } finally {
            team.put("LOGOURL", logo);
        }
        open(MyTrainActivity.class);
        // Waits for the latest dialog to close, then checks the group role was kept.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("group", SharePreferenceUtil.getInstance().getRole());

        // An empty CARDID makes the next main screen send the user to EditPersonMessageActivity.
        freshVolunteer("13955500003").put("CARDID", ""); // real-name profile not complete
        main();
        nextStarted(EditPersonMessageActivity.class);
    }

    @Test
    public void homepageHistoryAndProfileEdit() {
        JSONObject v = freshVolunteer("13955500002");
        JSONObject a = server.store().activities.get("13001");
        ArrayList<String> added = new ArrayList<>();
        try {
            for (int i = 0; i < 21; i++) { // 21 activities taken part in: two pages of 20
                String id = server.store().nextId();
                added.add(id);
                // Each copy is a new JSONObject over a copy of the seed's map, with ACTIVITYSTATE
                // 5; its sign-up has STATUS 2 and SIGNOUT 1. No cleanup list holds these rows, so
                // finally removes them.
                server.store().activities.put(id, new JSONObject(new LinkedHashMap<>(a)).fluentPut("ID", id).fluentPut("ACTIVITYSTATE", "5"));
                server.store().signups.put(id + ":" + v.getString("ID"), new JSONObject().fluentPut("ACTID", id)
                        .fluentPut("VOLID", v.getString("ID")).fluentPut("STATUS", "2").fluentPut("SIGNOUT", "1"));
            }
            // PC3: FragmentMy's info row opens my homepage
            my(main()).findViewById(R.id.person_ll_personinfo).performClick();
            ActivityController<PersonalActivity> home = Robolectric.buildActivity(PersonalActivity.class, nextStarted(PersonalActivity.class)).setup();
            View root = home.get().getWindow().getDecorView();
            // The volunteer's name showing marks the homepage as loaded.
            waitUntil(() -> texts(root).contains(v.getString("NAME")));
            String shown = printScreen("PersonalActivity", root);
            // One's own homepage shows the history tab, the hours and the political status.
            assertTrue(shown.contains("个人主页 | 志愿历程") && shown.contains("0小时") && shown.contains(" | 群众 | "));
            assertTrue(root.findViewById(R.id.bianji).isShown());

            // PC4: second tab, 20 rows, pull up for the 21st
            ((ViewPager) root.findViewById(R.id.ap_viewPager)).setCurrentItem(1);
            idle();
            PullToRefreshListView list = (PullToRefreshListView) root.findViewById(R.id.listView);
            // 20 rows plus the header.
            waitUntil(() -> inner(list).getAdapter().getCount() == 20 + 1);
            failPull(list, "/app/user/volunteerCourse.do", true); // a failed pull-up ends, and the next one asks for page 2 again
            pull(list, true);
            waitUntil(() -> !(Boolean) field(list, "mRefreshing"));
            assertEquals(21 + 1, inner(list).getAdapter().getCount());
            ((ViewPager) root.findViewById(R.id.ap_viewPager)).setCurrentItem(0);
            idle();
            ((ViewPager) root.findViewById(R.id.ap_viewPager)).setCurrentItem(1); // shown again: page 1 from the start
            waitUntil(() -> inner(list).getAdapter().getCount() == 20 + 1);
            ((ViewPager) root.findViewById(R.id.ap_viewPager)).setCurrentItem(0);
            idle();

            // PC5: edit: pick 党员, type a QQ number, save; the homepage shows it
            root.findViewById(R.id.bianji).performClick();
            Intent edit = nextStarted(ModifyInformationActivity.class);
            // The current political status is passed to the form in the intent.
            assertEquals("群众", edit.getStringExtra("status"));
            ModifyInformationActivity form = Robolectric.buildActivity(ModifyInformationActivity.class, edit).setup().get();
            assertEquals("东城区人民路1号", text(form.findViewById(R.id.address_edit))); // stored free text stands in its field
            form.findViewById(R.id.edit_personmsg_rl_political).performClick();
            // Item 0 is the choice that the stored POLITICALSTATUS check below expects.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            ((TextView) form.findViewById(R.id.qqid_edit)).setText("987654");
            // The homepage is paused before saving so that resuming it later shows the saved
            // values.
            home.pause();
            form.findViewById(R.id.edit_personmsg_commit).performClick();
            waitUntil(form::isFinishing);
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            assertEquals("党员", v.getString("POLITICALSTATUS"));
            assertEquals("987654", v.getString("QQID"));
            assertEquals("东城区人民路1号", v.getString("ADDRESS")); // untouched free text kept
            home.resume();
            waitUntil(() -> texts(root).contains("987654"));
            assertEquals(View.VISIBLE, root.findViewById(R.id.party).getVisibility());
        } finally {
            // Removes the added activities and sign-ups even when an assertion fails.
            for (String id : added) {
                server.store().activities.remove(id);
                server.store().signups.remove(id + ":" + v.getString("ID"));
            }
        }
    }

    @Test
    public void someoneElsesHomepageAndMissingExtra() {
        logIn("personal", "13800000001");
        // Another volunteer's id goes in PID, with empty AID and OID.
        Intent intent = new Intent().putExtra("PID", "11002").putExtra("AID", "").putExtra("OID", "");
        View root = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get().getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("李红"));
        String shown = printScreen("PersonalActivity other", root);
        // The history tab and edit button appear only on one's own homepage.
        assertFalse(shown.contains("志愿历程"));
        assertFalse(root.findViewById(R.id.bianji).isShown());

        // With no extras at all, the screen gives the error toast.
        Robolectric.buildActivity(PersonalActivity.class, new Intent()).setup();
        assertEquals("数据传递异常,请退出后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certificateShownAndSaved() throws Exception {
        logIn("personal", "13800000001");
        my(main()).findViewById(R.id.person_ll_volunteerid).performClick();
        VolunteerIdActivity cert = Robolectric.buildActivity(VolunteerIdActivity.class, nextStarted(VolunteerIdActivity.class)).setup().get();
        View root = cert.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("姓名：张志愿"));
        assertTrue(printScreen("VolunteerIdActivity", root).contains("注册编码：DY2023040111001 | 志愿时长："));
        // The image goes to a_volunteer/volunteer_id.jpg under external storage; deleting it first
        // means the length check proves a new write.
        File file = new File(Environment.getExternalStorageDirectory(), "a_volunteer/volunteer_id.jpg");
        file.delete();
        cert.findViewById(R.id.button).performClick();
        // Runs main-looper work posted up to 200 ms ahead before the toast is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("图片保存在:" + file.getPath(), ShadowToast.getTextOfLatestToast());
        assertTrue(file.length() > 0);
        // storage that cannot take the file (a plain file where the folder should be): no success claimed
        file.delete();
        File folder = file.getParentFile();
        // delete only succeeds because the folder is empty once the file is gone; a plain file in
        // its place then blocks the folder from being made.
        assertTrue(folder.delete() && folder.createNewFile());
        try {
            cert.findViewById(R.id.button).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        } finally {
            // Removes the plain file so later runs can make the folder again.
            folder.delete();
        }
    }
}
