package com.pelvolin.volunteer_dy.actown;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P16–P20: a group's own activities (times, highlights, creating, under review) and "my activities". */
public class OwnActivitiesTest extends OwnTestCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void submitShows(Activity a, String toast) {
        a.findViewById(R.id.submit_bt).performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static ActDetailsAct details(String act) {
        ActDetailsAct d = Robolectric.buildActivity(ActDetailsAct.class,
                new Intent().putExtra("pid", act).putExtra("menu", "myList")).setup().get();
        waitUntil(() -> text(d, R.id.act_title).length() > 0);
        return d;
    }

    private static ListView list(MyAct my) {
        return ((PullToRefreshListView) my.findViewById(R.id.my_act_list)).getRefreshableView();
    }

    private static String row(MyAct my, int i) {
        ListView l = list(my);
        return rowTexts(l.getAdapter().getView(i + 1, null, l));
    }

    @Test
    public void groupChangesTimesBeforeStartAndSeesHighlightsAfterEnd() {
        String org = newAccount("orgs", "12001", "USERNAME", "own-times");
        String act = newAct(org, "0", "2");
        login("group", "own-times");
        ActDetailsAct d = details(act);
        assertTrue(d.findViewById(R.id.act_editDate).isShown());
        d.findViewById(R.id.act_editDate).performClick();
        Intent intent = nextStarted(EditTimeAct.class);
        EditTimeAct edit = Robolectric.buildActivity(EditTimeAct.class, intent).setup().get();
        assertEquals("2030-06-01 18:00:00", text(edit, R.id.limitTime));

        submitShows(edit, "请选择报名截止时间");
        pickTime(edit.findViewById(R.id.newLimitTime), 2030, 7, 10, 10, 0);
        submitShows(edit, "请选择开始时间");
        pickTime(edit.findViewById(R.id.newStartTime), 2030, 7, 10, 10, 0);
        assertEquals("报名截止时间不能与开始时间一致", ShadowToast.getTextOfLatestToast());
        pickTime(edit.findViewById(R.id.newStartTime), 2030, 7, 10, 9, 0);
        assertEquals("报名截止时间大于开始时间", ShadowToast.getTextOfLatestToast());
        pickTime(edit.findViewById(R.id.newStartTime), 2030, 7, 10, 20, 30);
        waitUntil(() -> text(edit, R.id.bxValue).contains("不足24小时"));
        assertEquals("2030-07-10 23:30", text(edit, R.id.newEndTime));
        pickTime(edit.findViewById(R.id.newLimitTime), 2030, 7, 8, 18, 0);
        waitUntil(() -> text(edit, R.id.bxValue).contains("24小时以上"));

        // the server refuses once the activity has started
        server.store().activities.get(act).put("STATE", "1");
        edit.findViewById(R.id.submit_bt).performClick();
        waitUntil(() -> "活动已开始，不能修改时间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        server.store().activities.get(act).put("STATE", "0");
        edit.findViewById(R.id.submit_bt).performClick();
        waitUntil(edit::isFinishing);
        assertEquals(2, shadowOf(edit).getResultCode());
        JSONObject a = server.store().activities.get(act);
        assertEquals("2030-07-08 18:00:00|2030-07-10 20:30:00|2030-07-10 23:30:00",
                a.getString("LIMITTIME") + "|" + a.getString("BEGINTIME") + "|" + a.getString("ENDTIME"));
        shadowOf(d).receiveResult(intent, 2, new Intent());
        waitUntil(() -> text(d, R.id.act_date_close).equals("2030-07-08 18:00:00"));

        // P17: once ended, the highlights page shows the activity's HTML
        a.put("STATE", "2");
        a.put("DETAILZP", "<p>精彩瞬间</p>");
        ActDetailsAct ended = details(act);
        assertTrue(ended.findViewById(R.id.act_images).isShown());
        ended.findViewById(R.id.act_images).performClick();
        ActImageAct images = Robolectric.buildActivity(ActImageAct.class, nextStarted(ActImageAct.class)).setup().get();
        WebView web = (WebView) images.findViewById(R.id.webView);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>精彩瞬间</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void groupCreatesAnActivityThenWithdrawsAndDeletesUnderReview() throws Exception {
        String org = newAccount("orgs", "12001", "USERNAME", "own-create");
        String published = newAct(org, "0", "2");
        String rejected = newAct(org, "0", "3");
        server.store().activities.get(rejected).put("PROPOSE", "地点不详");
        login("group", "own-create");
        MyAct my = Robolectric.buildActivity(MyAct.class).setup().get();
        waitUntil(() -> count(list(my)) == 2);

        tap(my.getWindow().getDecorView(), "发起活动");
        Intent createIntent = nextStarted(CreateActivity.class);
        CreateActivity c = Robolectric.buildActivity(CreateActivity.class, createIntent).setup().get();
        submitShows(c, "请输入活动名称");
        type(c, R.id.act_title, "河边捡垃圾");
        submitShows(c, "请选择宣传图");

        // picture: picked in the photo picker, then uploaded
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "river.png"))) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        c.findViewById(R.id.act_iamge).performClick();
        Intent pickIntent = nextStarted(PhotoPickerActivity.class);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pickIntent).setup().get();
        ListView photos = (ListView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < photos.getCount(); i++) {
            if (String.valueOf(photos.getItemAtPosition(i)).endsWith("/river.png")) photos.performItemClick(null, i, 0);
        }
        shadowOf(c).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> {
            c.findViewById(R.id.submit_bt).performClick();
            idle();
            return "请输入详情地点".equals(ShadowToast.getTextOfLatestToast());
        });

        // address: picked on the map
        c.findViewById(R.id.act_address).performClick();
        Intent mapIntent = nextStarted(MapAct.class);
        MapAct map = Robolectric.buildActivity(MapAct.class, mapIntent).setup().get();
        ((MapView) map.findViewById(R.id.mapView)).getMap().performMapClick(new LatLng(39.92, 116.41));
        idle();
        ((MapView) map.findViewById(R.id.mapView)).getMap().performInfoWindowClick();
        assertEquals(322, shadowOf(map).getResultCode());
        shadowOf(c).receiveResult(mapIntent, 322, shadowOf(map).getResultIntent());
        assertEquals("39.920000,116.410000", text(c, R.id.act_address));
        type(c, R.id.act_addressInfo, "东城区护城河");
        submitShows(c, "请选择报名截止时间");

        pickTime(c.findViewById(R.id.act_closeTime), 2030, 9, 1, 10, 0);
        submitShows(c, "请选择开始时间");
        pickTime(c.findViewById(R.id.act_startTime), 2030, 9, 1, 9, 0);
        assertEquals("报名截止时间大于开始时间", ShadowToast.getTextOfLatestToast());
        pickTime(c.findViewById(R.id.act_startTime), 2030, 9, 3, 9, 0);
        waitUntil(() -> text(c, R.id.act_bx).contains("24小时以上"));
        submitShows(c, "请输入结束时间");
        pickTime(c.findViewById(R.id.act_endTime), 2030, 9, 3, 9, 0);
        submitShows(c, "请选择活动分类");
        c.findViewById(R.id.act_type).performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals("生态环保", text(c, R.id.act_type));
        submitShows(c, "请输入名额");
        type(c, R.id.act_suerSum, "0");
        submitShows(c, " 名额限制不低于1人");
        type(c, R.id.act_suerSum, "30");
        submitShows(c, "请输入活动摘要");
        type(c, R.id.act_introTitle, "清理河道垃圾");
        submitShows(c, "请输入活动详情");
        type(c, R.id.act_Inftro, "集合后分组清理河岸两侧垃圾。");
        submitShows(c, "开始时间不能与结束时间一致");
        pickTime(c.findViewById(R.id.act_endTime), 2030, 9, 3, 12, 0);

        // the server refuses while the group is not approved
        server.store().orgs.get(org).put("STATE", "1");
        c.findViewById(R.id.submit_bt).performClick();
        idle();
        tapDialog("确定");
        waitUntil(() -> "团体审核通过后才能发起活动".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(c.isFinishing());
        server.store().orgs.get(org).put("STATE", "2");
        c.findViewById(R.id.submit_bt).performClick();
        idle();
        tapDialog("确定");
        waitUntil(c::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        JSONObject a = server.store().activities.values().stream()
                .filter(x -> x.getString("ORGID").equals(org) && x.getString("NAME").equals("河边捡垃圾")).findFirst().get();
        created.add(a.getString("ID"));
        assertEquals("1", a.getString("ACTIVITYSTATE"));
        assertEquals("0", a.getString("STATE"));
        assertEquals("39.92,116.41|东城区护城河|2030-09-01 10:00:00|2030-09-03 09:00:00|2030-09-03 12:00:00|生态环保|" + org + "|30|1",
                a.getString("LOCATIONJW") + "|" + a.getString("LOCATION") + "|" + a.getString("LIMITTIME") + "|" + a.getString("BEGINTIME")
                        + "|" + a.getString("ENDTIME") + "|" + a.getString("TYPE") + "|" + a.getString("OWNER") + "|" + a.getString("LIMITNUM")
                        + "|" + a.getString("INSURANCESTATUS"));
        assertTrue(a.getString("PICURL").startsWith(server.baseUrl() + "/files/"));

        // P19/P20: back in my activities the new one is listed; it opens the under-review screen and is withdrawn
        shadowOf(my).receiveResult(createIntent, 322, shadowOf(c).getResultIntent());
        waitUntil(() -> count(list(my)) == 3);
        assertTrue(row(my, 2).contains("河边捡垃圾"));
        list(my).performItemClick(null, 3, 0);
        Intent review = nextStarted(ActDetailsEditActivity.class);
        ActDetailsEditActivity e = Robolectric.buildActivity(ActDetailsEditActivity.class, review).setup().get();
        waitUntil(() -> text(e, R.id.submit_bt).equals("撤 销 活 动"));
        assertTrue(texts(e.getWindow().getDecorView()).contains("河边捡垃圾"));
        e.findViewById(R.id.submit_bt).performClick();
        waitUntil(e::isFinishing);
        assertEquals(322, shadowOf(e).getResultCode());
        assertEquals("活动已撤销", ShadowToast.getTextOfLatestToast());
        assertEquals("4", a.getString("ACTIVITYSTATE"));

        // the rejected one shows the reviewer's advice and is deleted; it leaves the list
        shadowOf(my).receiveResult(review, 322, shadowOf(e).getResultIntent());
        idle();
        int rejectedRow = row(my, 0).contains(server.store().activities.get(rejected).getString("NAME")) ? 1 : 2;
        list(my).performItemClick(null, rejectedRow, 0);
        Intent review2 = nextStarted(ActDetailsEditActivity.class);
        assertEquals(rejected, review2.getStringExtra("pid"));
        ActDetailsEditActivity e2 = Robolectric.buildActivity(ActDetailsEditActivity.class, review2).setup().get();
        waitUntil(() -> text(e2, R.id.submit_bt).equals("删 除 活 动"));
        assertTrue(texts(e2.getWindow().getDecorView()).contains("地点不详"));
        e2.findViewById(R.id.submit_bt).performClick();
        waitUntil(e2::isFinishing);
        assertEquals("5", server.store().activities.get(rejected).getString("ACTIVITYSTATE"));
        shadowOf(my).receiveResult(review2, 322, shadowOf(e2).getResultIntent());
        waitUntil(() -> count(list(my)) == 2);

        // a published one opens the details
        list(my).performItemClick(null, 1, 0);
        assertEquals(published, nextStarted(ActDetailsAct.class).getStringExtra("pid"));
    }

    @Test
    public void volunteerPagesThroughMyActivities() {
        String vol = newAccount("volunteers", "11003", "PHONENUM", "13955500001");
        String first = null;
        for (int i = 0; i < 21; i++) {
            String act = newAct("12001", "0", "2");
            signup(act, vol, i == 0 ? "1" : "2", "0", "0", "0");
            if (i == 0) first = act;
        }
        login("personal", "13955500001");
        MyAct my = Robolectric.buildActivity(MyAct.class).setup().get();
        waitUntil(() -> count(list(my)) == 20);
        assertTrue(row(my, 0).contains(server.store().activities.get(first).getString("NAME")));
        ((PullToRefreshListView) my.findViewById(R.id.my_act_list)).pullUp();
        waitUntil(() -> count(list(my)) == 21);
        ((PullToRefreshListView) my.findViewById(R.id.my_act_list)).pullUp();
        waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        list(my).performItemClick(null, 1, 0);
        Intent open = nextStarted(ActDetailsAct.class);
        assertEquals(first, open.getStringExtra("pid"));
        assertEquals("myList", open.getStringExtra("menu"));
    }
}
