/*
 * Drives a group's own-activity screens against the test server's store: changing an activity's
 * times, viewing its highlights, creating one, withdrawing and deleting ones under review, and a
 * volunteer paging through their activity list. Each test builds screens with Robolectric in the
 * order the app opens them. It takes each started intent with nextStarted and hands results back
 * with receiveResult so the calling screen reloads. Store rows are edited directly between taps to
 * steer the server's next answer. Every row made through the base-class helpers, plus ids added to
 * created, is removed after the test.
 */
package com.pelvolin.volunteer_dy.actown;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.personalenter.activity.ActDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.activity.ActDetailsEditActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.ActImageAct;
import com.pelvolin.volunteer_dy.personalenter.activity.CreateActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.EditTimeAct;
import com.pelvolin.volunteer_dy.personalenter.activity.MapAct;
import com.pelvolin.volunteer_dy.personalenter.activity.MyAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** P16–P20: a group's own activities (times, highlights, creating, under review) and "my activities". */
public class OwnActivitiesTest extends OwnTestCase {

    /**
     * Asserts right after the tap without waiting, so it only suits checks the screen makes on the
     * spot, not toasts that come from a server reply.
     */
    private static void submitShows(android.app.Activity a, String toast) {
        tap(a, R.id.submit_bt);
        assertEquals(toast, getTextOfLatestToast());
    }

    /**
     * Opens the details screen for an activity id and waits for the title to be non-empty, the
     * sign that the details have arrived.
     */
    private static ActDetailsAct details(String act) {
        ActDetailsAct d = Robolectric.buildActivity(ActDetailsAct.class, new Intent().putExtra("pid", act)).setup().get();
        waitUntil(() -> text(d.findViewById(R.id.act_title)).length() > 0);
        return d;
    }

    /**
     * Joins deadline, start and end as deadline|start|end so a single assertion checks all three
     * stored times.
     */
    private static String times(JSONObject a) {
        return a.getString("LIMITTIME") + "|" + a.getString("BEGINTIME") + "|" + a.getString("ENDTIME");
    }

    /**
     * Covers the edit-time screen's local checks, then a refused save and an accepted save, then
     * the highlights page once the activity's STATE says it has ended.
     */
    @Test
    public void groupChangesTimesBeforeStartAndSeesHighlightsAfterEnd() {
        // A new group account with login own-times owns a fresh copy of the seed activity with
        // STATE 0 and ACTIVITYSTATE 2.
        String act = newAct(newAccount(server.store().orgs, "12001", "USERNAME", "own-times"), "0", "2");
        logIn("group", "own-times");
        ActDetailsAct d = details(act);
        tap(d, R.id.act_editDate);
        Intent intent = nextStarted(EditTimeAct.class);
        EditTimeAct e = Robolectric.buildActivity(EditTimeAct.class, intent).setup().get();
        // The current deadline comes from the copied seed activity and is shown with seconds.
        assertEquals("2030-06-01 18:00:00", text(e.findViewById(R.id.limitTime)));
        // Nothing has been picked yet, so the deadline check is the first to fail.
        submitShows(e, "请选择报名截止时间");
        pickTime(e, R.id.newStartTime, 2030, 7, 10, 9, 0); // before a deadline: no end time follows
        pickTime(e, R.id.newLimitTime, 2030, 7, 10, 8, 0);
        // A 9:00 start only one hour after the 8:00 deadline leaves less than a day between them,
        // so the hint warns and submit rejects the start.
        waitUntil(() -> text(e.findViewById(R.id.bxValue)).contains("不足24小时"));
        submitShows(e, "请重新选择开始时间");
        // With the deadline picked first, the start picker compares against it: 9:00 is before the
        // 10:00 deadline, so the toast appears as soon as the start is picked.
        pickTime(e, R.id.newLimitTime, 2030, 7, 10, 10, 0);
        pickTime(e, R.id.newStartTime, 2030, 7, 10, 9, 0);
        assertEquals("报名截止时间大于开始时间", getTextOfLatestToast());
        tap(e, R.id.submit_bt);
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // nothing is sent
        // A 20:30 start is accepted, and the end field fills in three hours later, at 23:30.
        pickTime(e, R.id.newStartTime, 2030, 7, 10, 20, 30);
        waitUntil(() -> text(e.findViewById(R.id.bxValue)).contains("不足24小时"));
        assertEquals("2030-07-10 23:30", text(e.findViewById(R.id.newEndTime)));

        // The server reads this same store row, so changing STATE here changes its next answer.
        JSONObject a = server.store().activities.get(act);
        // With STATE 1 the server refuses the change and the started toast is shown.
        a.put("STATE", "1");
        tap(e, R.id.submit_bt);
        waitUntil(() -> "活动已开始，不能修改时间".equals(getTextOfLatestToast()));
        a.put("STATE", "0");
        tap(e, R.id.submit_bt);
        waitUntil(e::isFinishing);
        // The saved times gain seconds, and the deadline is still the 10:00 pick that the later
        // start pick left in place.
        assertEquals("2030-07-10 10:00:00|2030-07-10 20:30:00|2030-07-10 23:30:00", times(a));
        // Handing the edit screen's result back makes the details screen reload and show the new
        // deadline.
        shadowOf(d).receiveResult(intent, shadowOf(e).getResultCode(), new Intent());
        waitUntil(() -> text(d.findViewById(R.id.act_date_close)).equals("2030-07-10 10:00:00"));

        // P17: once ended, the highlights page loads the activity's HTML
        a.fluentPut("STATE", "2").put("DETAILZP", "<p>精彩瞬间</p>");
        // A fresh details screen reads the changed STATE and DETAILZP; its highlights button
        // starts ActImageAct.
        tap(details(act), R.id.act_images);
        ActImageAct images = Robolectric.buildActivity(ActImageAct.class, nextStarted(ActImageAct.class)).setup().get();
        WebView web = (WebView) images.findViewById(R.id.webView);
        // The page puts DETAILZP into the WebView through loadDataWithBaseURL, so the shadow's
        // last call holds the HTML.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>精彩瞬间</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    /**
     * Creates an activity through each field check, then withdraws it, then deletes the activity
     * that carries review advice, watching the my-activities list follow each step.
     */
    @Test
    public void groupCreatesAnActivityThenWithdrawsAndDeletesUnderReview() throws Exception {
        String org = newAccount(server.store().orgs, "12001", "USERNAME", "own-create");
        // Two rows for the list to start with: ACTIVITYSTATE 2 and ACTIVITYSTATE 3, the second
        // carrying advice in PROPOSE.
        String published = newAct(org, "0", "2"), rejected = newAct(org, "0", "3");
        server.store().activities.get(rejected).put("PROPOSE", "地点不详");
        logIn("group", "own-create");
        MyAct my = Robolectric.buildActivity(MyAct.class).setup().get();
        ListView list = inner(((PullToRefreshListView) my.findViewById(R.id.my_act_list)));
        // PullToRefreshListView adds one header row to its inner list; count and row leave it out.
        waitUntil(() -> count(list) == 2);

        // The create button is found by its label anywhere in the window.
        tap(my.getWindow().getDecorView(), "发起活动");
        Intent createIntent = nextStarted(CreateActivity.class);
        CreateActivity c = Robolectric.buildActivity(CreateActivity.class, createIntent).setup().get();
        type(c, R.id.act_title, "河边捡垃圾");
        type(c, R.id.act_addressInfo, "东城区护城河");
        type(c, R.id.act_suerSum, "30");
        type(c, R.id.act_introTitle, "清理河道垃圾");
        type(c, R.id.act_Inftro, "分组清理河岸垃圾。");
        tap(c, R.id.act_box);
        tap(c, R.id.act_type);
        // The first item in the type dialog is the TYPE value checked in the final assertion.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        // Deadline at 10:00, then a 9:00 start the same morning is rejected; a start two days
        // later passes, and the hint reports more than 24 hours.
        pickTime(c, R.id.act_closeTime, 2030, 9, 1, 10, 0);
        pickTime(c, R.id.act_startTime, 2030, 9, 1, 9, 0);
        assertEquals("报名截止时间大于开始时间", getTextOfLatestToast());
        pickTime(c, R.id.act_startTime, 2030, 9, 3, 9, 0);
        waitUntil(() -> text(c.findViewById(R.id.act_bx)).contains("24小时以上"));
        pickTime(c, R.id.act_endTime, 2030, 9, 3, 12, 0);
        tap(c, R.id.act_address);
        Intent mapIntent = nextStarted(MapAct.class);
        MapAct map = Robolectric.buildActivity(MapAct.class, mapIntent).setup().get();
        BaiduMap baidu = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // Tapping the map opens an info window, and tapping that returns the point. The create
        // screen shows it with six decimals, while LOCATIONJW stores the plain numbers.
        tapMap(baidu, new LatLng(39.92, 116.41));
        idle();
        tapInfoWindow(baidu);
        shadowOf(c).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("39.920000,116.410000", text(c.findViewById(R.id.act_address)));
        // Every field passes except the picture.
        submitShows(c, "请选择宣传图");

        // An 80x60 PNG is written to the public Pictures folder so it can appear among the
        // picker's items.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "river.png"))) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(c, R.id.act_iamge);
        Intent pick = nextStarted(PhotoPickerActivity.class);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        ListView photos = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Only the item whose path ends in the written file is clicked, so any other pictures
        // present are ignored.
        for (int i = 0; i < photos.getCount(); i++) {
            if (String.valueOf(photos.getItemAtPosition(i)).endsWith("/river.png")) photos.performItemClick(null, i, 0);
        }
        shadowOf(c).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Keeps the newest dialog so the loop can tell when a new one, the confirm dialog,
        // appears.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        waitUntil(() -> {
            tap(c, R.id.submit_bt); // until the upload has answered, this says "请选择宣传图"
            // The loop ends on the first tap that opens a dialog, and that dialog is confirmed
            // below.
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        // Group STATE 1 makes the server refuse the activity after confirming; STATE 2 lets the
        // second try through.
        server.store().orgs.get(org).put("STATE", "1");
        tapInDialog("确定");
        waitUntil(() -> "团体审核通过后才能发起活动".equals(getTextOfLatestToast()));
        server.store().orgs.get(org).put("STATE", "2");
        tap(c, R.id.submit_bt);
        tapInDialog("确定");
        waitUntil(c::isFinishing);
        assertEquals("提交成功，请等待审核", getTextOfLatestToast());
        // The new activity is found by its typed name and added to created so the after-test
        // cleanup removes it.
        JSONObject a = server.store().activities.values().stream().filter(x -> x.getString("NAME").equals("河边捡垃圾")).findFirst().get();
        created.add(a.getString("ID"));
        assertEquals("2030-09-01 10:00:00|2030-09-03 09:00:00|2030-09-03 12:00:00", times(a));
        // Place, type and headcount are stored as entered, and the new row starts with
        // ACTIVITYSTATE 1 and STATE 0.
        assertEquals("39.92,116.41|东城区护城河|生态环保|30|1|1|1|0|赵队长", String.join("|", a.getString("LOCATIONJW"), a.getString("LOCATION"),
                a.getString("TYPE"), a.getString("LIMITNUM"), a.getString("ISVISIBLE"), a.getString("INSURANCESTATUS"),
                a.getString("ACTIVITYSTATE"), a.getString("STATE"), a.getString("OWNER")));
        assertTrue(a.getString("PICURL").startsWith(server.baseUrl() + "/files/"));

        // P19/P20: my activities reload; the new one opens the under-review screen and is withdrawn
        shadowOf(my).receiveResult(createIntent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        // Handing CreateActivity's result to MyAct makes it reload, now with three rows.
        waitUntil(() -> count(list) == 3);
        assertTrue(rowTexts(row(list, 2)).contains("河边捡垃圾") && rowTexts(row(list, 2)).contains("发起组织：赵队长"));
        // Click positions include the header, so position 3 is data row 2, the new activity
        // checked just above.
        list.performItemClick(null, 3, 0);
        Intent review = nextStarted(ActDetailsEditActivity.class);
        ActDetailsEditActivity e = Robolectric.buildActivity(ActDetailsEditActivity.class, review).setup().get();
        // The button shows its label only after the activity has loaded.
        waitUntil(() -> e.findViewById(R.id.submit_bt).isShown() && text(e.findViewById(R.id.submit_bt)).equals("撤 销 活 动"));
        tap(e, R.id.submit_bt);
        waitUntil(e::isFinishing);
        // Withdrawing sets ACTIVITYSTATE 4 in the store.
        assertEquals("活动已撤销|4", getTextOfLatestToast() + "|" + a.getString("ACTIVITYSTATE"));
        // Reopening with the same intent loads the now-withdrawn activity.
        ActDetailsEditActivity withdrawn = Robolectric.buildActivity(ActDetailsEditActivity.class, review).setup().get();
        waitUntil(() -> withdrawn.findViewById(R.id.submit_bt).isShown());
        tap(withdrawn, R.id.submit_bt); // a withdrawn one has no action: no request, so no HUD left open
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the rejected one shows the advice and is deleted; it leaves the list
        shadowOf(my).receiveResult(review, shadowOf(e).getResultCode(), null);
        // Position 2 is data row 1, which the next assertion ties to the activity with advice.
        list.performItemClick(null, 2, 0);
        Intent review2 = nextStarted(ActDetailsEditActivity.class);
        assertEquals(rejected, review2.getStringExtra("pid"));
        ActDetailsEditActivity e2 = Robolectric.buildActivity(ActDetailsEditActivity.class, review2).setup().get();
        waitUntil(() -> text(e2.findViewById(R.id.submit_bt)).equals("删 除 活 动"));
        // The advice from PROPOSE is shown on the screen.
        assertTrue(texts(e2.getWindow().getDecorView()).contains("地点不详"));
        tap(e2, R.id.submit_bt);
        waitUntil(e2::isFinishing);
        // Deleting sets ACTIVITYSTATE 5, and the reloaded list drops the row, leaving two.
        assertEquals("5", server.store().activities.get(rejected).getString("ACTIVITYSTATE"));
        shadowOf(my).receiveResult(review2, shadowOf(e2).getResultCode(), null);
        waitUntil(() -> count(list) == 2);
        // Position 1 is data row 0, the ACTIVITYSTATE 2 activity, which opens the plain details
        // screen rather than the review screen.
        list.performItemClick(null, 1, 0);
        assertEquals(published, nextStarted(ActDetailsAct.class).getStringExtra("pid"));
    }

    /**
     * A volunteer with 21 sign-ups pages through 20 rows and then 1, hits the end, and then sees
     * an emptied list after a pull-down.
     */
    @Test
    public void volunteerPagesThroughMyActivities() {
        String vol = newAccount(server.store().volunteers, "11003", "PHONENUM", "13955500001");
        // Flags 1000 for the first sign-up and 2000 for the rest; all 21 are listed whatever their
        // STATUS.
        for (int i = 0; i < 21; i++) signup(newAct("12001", "0", "2"), vol, (i == 0 ? "1" : "2") + "000");
        logIn("personal", "13955500001");
        MyAct my = Robolectric.buildActivity(MyAct.class).setup().get();
        ListView list = inner(((PullToRefreshListView) my.findViewById(R.id.my_act_list)));
        // The first page holds 20 rows.
        waitUntil(() -> count(list) == 20);
        PullToRefreshListView pull = (PullToRefreshListView) my.findViewById(R.id.my_act_list);
        failPulls(pull, "/app/user/myActivityList.do");
        pull(pull, true);
        waitUntil(() -> count(list) == 21);
        pull(pull, true);
        // A further pull-up finds nothing more and shows the end toast.
        waitUntil(() -> "没有更多数据".equals(getTextOfLatestToast()));
        // Position 21 counts the header, so it is data row 20, the 21st activity, which is matched
        // by name against row(list, 20).
        list.performItemClick(null, 21, 0);
        Intent open = nextStarted(ActDetailsAct.class);
        assertTrue(rowTexts(row(list, 20)).contains(server.store().activities.get(open.getStringExtra("pid")).getString("NAME")));
        assertEquals("myList", open.getStringExtra("menu"));
        // With all of this volunteer's sign-ups removed, a pull-down reload gets an empty first
        // page.
        server.store().signups.values().removeIf(s -> s.getString("VOLID").equals(vol));
        pull(pull, false);
        waitUntil(() -> count(list) == 0); // an empty first page leaves no old rows
    }
}
