/*
 * Drives the app's activity screens under Robolectric against the shared store behind `server`.
 * Each test seeds activities and sign-ups straight into that store, opens the project tab, the
 * details screen or the scan screens, and taps through them. It then checks both what the screens
 * show and what the store now holds. `newAct` and `signup` write while locked on the store, and
 * `newAct` records every id it makes in the static `made` list. After each test,
 * `destroyMainScreens` removes those activities and their sign-ups and tears down every main
 * screen that `projectTab` built. The helpers wrap the steps tests repeat: waiting for a loaded
 * title, answering the latest dialog by its button text, and reading the list adapter's rows.
 */
package com.pelvolin.volunteer_dy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.SharePreferenceUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolin.volunteer_dy.AppTestCase;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.MessageEvent;
import com.pelvolin.volunteer_dy.bean.ProjectLeftResult;
import com.pelvolin.volunteer_dy.personalenter.activity.ActDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.activity.EditPersonMessageActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.LoginActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.MainIndexAct;
import com.pelvolin.volunteer_dy.personalenter.activity.ScanAct;
import com.pelvolin.volunteer_dy.personalenter.activity.ScanCodeActivity;
import com.pelvolin.volunteer_dy.personalenter.adapter.ProjectLeftAdapter;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentProjectLeft1;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentProjectRight;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs P1–P9: browsing activities (list, map), their details, taking part, start/end, QR check-in, share. */
public class ActivityJobsTest extends AppTestCase {

    /**
     * Holds every main screen controller that projectTab builds, so the after-test hook can end
     * each one in lifecycle order.
     */
    private final List<ActivityController<MainIndexAct>> mains = new ArrayList<>();
    /**
     * Static because the static newAct adds to it; it holds only the current test's activity ids
     * and is emptied after each test.
     */
    private static final List<String> made = new ArrayList<>();

    /** Main screens end with the test; the activities it made leave the shared store with their sign-ups. */
    @After
    public void destroyMainScreens() {
        // Pause, stop and destroy are called in that order because that is the order Android ends
        // an activity.
        for (ActivityController<MainIndexAct> main : mains) main.pause().stop().destroy();
        // Only this test's ids are removed, so seeded activities such as 13001 (copied by newAct)
        // and 13004 (read by p9) stay for the next test.
        server.store().activities.keySet().removeAll(made);
        // Sign-up keys are act:vol strings, so entries are matched by their ACTID field; this also
        // drops sign-ups the screens created for these activities during the test.
        server.store().signups.values().removeIf(s -> made.contains(s.getString("ACTID")));
        made.clear();
    }

    /** A visitor: no stored user and no server session. */
    private static void visitor() {
        forgetSession();
        // The role is set after the session is cleared; takingPartRefusals relies on this to get
        // the guest login prompt instead of the sign-up dialog.
        SharePreferenceUtil.getInstance().setRole("visitor");
    }

    /** A fresh published activity of team01, a copy of seeded 13001. */
    private static String newAct(String state, String type, String name) {
        // Taking the id from nextId and inserting the copy happen under one lock, so another
        // writer locking the store cannot interleave between them.
        synchronized (server.store()) {
            String id = server.store().nextId();
            made.add(id);
            // The clone of seeded 13001 keeps its owner team01, place and other fields, and only
            // ID, STATE, TYPE and NAME are overwritten. For example, newAct("0", "生态环保", "P3详情")
            // gives an unstarted copy that team01 owns.
            server.store().activities.put(id, ((JSONObject) server.store().activities.get("13001").clone())
                    .fluentPut("ID", id).fluentPut("STATE", state).fluentPut("TYPE", type).fluentPut("NAME", name));
            return id;
        }
    }

    /**
     * Stores the sign-up under act:vol, which replaces any earlier one for the same pair, with
     * QUIT, SIGNIN and SIGNOUT at 0. The stored object itself is returned, so p3 can set SIGNIN on
     * it and p8 can read the flags after the scans.
     */
    private static JSONObject signup(String act, String vol, String status) {
        JSONObject s = new JSONObject().fluentPut("ACTID", act).fluentPut("VOLID", vol).fluentPut("STATUS", status)
                .fluentPut("QUIT", "0").fluentPut("SIGNIN", "0").fluentPut("SIGNOUT", "0");
        synchronized (server.store()) {
            server.store().signups.put(act + ":" + vol, s);
        }
        return s;
    }

    /**
     * Opens the details with menu itemList and an empty state, then waits until the title has
     * text, which is taken as the sign that the details have loaded.
     */
    private static ActDetailsAct details(String pid) {
        Intent intent = new Intent().putExtra("pid", pid).putExtra("menu", "itemList").putExtra("state", "");
        ActDetailsAct act = Robolectric.buildActivity(ActDetailsAct.class, intent).setup().get();
        waitUntil(() -> text(act.findViewById(R.id.act_title)).length() > 0);
        return act;
    }

    private static boolean shown(Activity act, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
        return act.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Searches depth-first from v for the first TextView whose text equals the given string
     * exactly, and returns null when none matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the action button, answers its dialog with the given button; returns the dialog's texts. */
    private static String tapAndAnswer(ActDetailsAct act, String answer) {
        act.findViewById(R.id.act_startBt).performClick();
        idle();
        // Reads the most recent dialog, so the action button must be what opened it.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The texts are read before the answer is clicked, while the dialog is still up.
        String shown = texts(root);
        withText(root, answer).performClick();
        return shown;
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so the equality waits keep
        // polling instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private MainIndexAct projectTab() {
        // Each call builds a new main screen and registers its controller for teardown; tab_two
        // switches to the project page that holds the list and map fragments.
        mains.add(Robolectric.buildActivity(MainIndexAct.class, new Intent()).setup());
        MainIndexAct main = mains.get(mains.size() - 1).get();
        main.findViewById(R.id.tab_two).performClick();
        idle();
        return main;
    }

    private static View fragment(MainIndexAct main, Class<?> type) {
        // Returns the view of the first managed fragment of that type, and fails with an
        // AssertionError naming the type when there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<ProjectLeftResult.DataBean> rows(PullToRefreshListView list) {
        // Unwraps the header wrapper around the pull-to-refresh list's adapter to reach the
        // ProjectLeftAdapter's backing row list.
        return ((ProjectLeftAdapter) ((HeaderViewListAdapter) inner(list).getAdapter()).getWrappedAdapter()).getList();
    }

    /** The list with the given state tab selected and the keyword searched. */
    private static PullToRefreshListView listed(MainIndexAct main, int tab, String keyword) {
        View v = fragment(main, FragmentProjectLeft1.class);
        PullToRefreshListView list = (PullToRefreshListView) v.findViewById(R.id.listView);
        // Waits until the empty text no longer starts with 正在, so the tab switch and search run
        // after the first load.
        waitUntil(() -> !((TextView) v.findViewById(R.id.empty_value)).getText().toString().startsWith("正在"));
        ((TabLayout) v.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        ((EditText) v.findViewById(R.id.search)).setText(keyword);
        v.findViewById(R.id.search_bt).performClick();
        // Accepts the list only when every row's name starts with the keyword, so rows left over
        // from the previous tab are not taken as the result.
        waitUntil(() -> rows(list).size() > 0 && rows(list).stream().allMatch(r -> r.getNAME().startsWith(keyword)));
        return list;
    }

    @Test
    public void p1ListByStateTabSearchTypeAndPages() throws Exception {
        visitor();
        // The suffix (nanoTime modulo 100000) keeps the names apart from other activities in the
        // store, so the search returns only the 16 made here.
        String kw = "P1翻页" + System.nanoTime() % 100000;
        // Makes 16 state-2 activities: 3 of type 动物保护 and 13 of 生态环保. That gives one full page of
        // 15 plus one, and the type filter later leaves 3.
        for (int i = 0; i < 16; i++) newAct("2", i < 3 ? "动物保护" : "生态环保", kw + "-" + i);
        MainIndexAct main = projectTab();
        PullToRefreshListView list = (PullToRefreshListView) fragment(main, FragmentProjectLeft1.class).findViewById(R.id.listView);
        waitUntil(() -> rows(list).size() > 0);   // first tab: in progress
        assertTrue(rows(list).stream().allMatch(r -> server.store().activities.get(r.getID()).getString("STATE").equals("1")));

        listed(main, 2, kw);
        // Tab 2 shows the state-2 activities, and its first page holds 15 rows.
        waitUntil(() -> rows(list).size() == 15);
        failPull(list, "/app/activity/project.do", true); // a failed pull-up ends, and the next one asks for page 2 again
        pull(list, true);
        // Page 2 adds the 16th row. The next pull-up finds no more rows, so the list stops pulling
        // from the end and is left in PULL_FROM_START mode.
        waitUntil(() -> rows(list).size() == 16);
        pull(list, true);
        waitUntil(() -> toast().equals("没有更多数据"));
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, field(list, "mMode"));

        main.findViewById(R.id.screenBt).performClick();
        ((GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.titlegridview)).performItemClick(null, 20, 20);   // "动物保护"
        // The keyword search still applies after the type is chosen, so only the three 动物保护
        // activities made here remain.
        waitUntil(() -> rows(list).size() == 3 && rows(list).get(0).getNAME().startsWith(kw));

        // Position 1 is the first row because the pull-to-refresh list puts a header at position
        // 0. The details are started with that row's id and state 2.
        inner(list).performItemClick(null, 1, 0);
        Intent opened = nextStarted(ActDetailsAct.class);
        assertEquals(rows(list).get(0).getID() + "/2", opened.getStringExtra("pid") + "/" + opened.getStringExtra("state"));
    }

    /** A recreated main screen shows the restored list, not a second one over it. */
    @Test
    public void p1RecreatedScreenKeepsOneList() {
        visitor();
        projectTab();
        MainIndexAct main = mains.get(0).recreate().get();
        idle();
        // Exactly one FragmentProjectLeft1 must exist after recreate restores the fragments.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentProjectLeft1).count());
    }

    /** A filter chosen while the list has no view fails no subscriber, and the list made again uses it. */
    @Test
    public void p1FilterWhileListHasNoView() {
        visitor();
        newAct("1", "动物保护", "P1无视图");
        // Swaps the default EventBus for one that throws subscriber exceptions, so a subscriber
        // failing on the detached fragment's missing view fails the test.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", EventBus.builder().throwSubscriberException(true).build());
        FragmentManager fm = projectTab().getSupportFragmentManager();
        Fragment left = fm.findFragmentByTag("projectLeft");
        // Detaching destroys the fragment's view but keeps the fragment, which is the state under
        // test.
        fm.beginTransaction().detach(left).commit();
        fm.executePendingTransactions();
        // The type filter is posted while the fragment has no view.
        EventBus.getDefault().post(new MessageEvent("动物保护", "leftScreen"));
        fm.beginTransaction().attach(left).commit();
        fm.executePendingTransactions();
        PullToRefreshListView list = (PullToRefreshListView) left.getView().findViewById(R.id.listView);
        // The reattached list must load with the posted type, so every row is 动物保护.
        waitUntil(() -> rows(list).size() > 0
                && rows(list).stream().allMatch(r -> server.store().activities.get(r.getID()).getString("TYPE").equals("动物保护")));
    }

    @Test
    public void p2MapMarkersByTypeInfoWindowAndLocateMe() throws Exception {
        visitor();
        String kw = "P2地图" + System.nanoTime() % 100000;
        // Two state-1 activities of different types, so the map shows one marker for each with a
        // type icon.
        String elder = newAct("1", "扶老助残", kw + "敬老");
        newAct("1", "医疗卫生", kw + "义诊");
        MainIndexAct main = projectTab();
        main.findViewById(R.id.right_bt).performClick();
        idle();
        View v = fragment(main, FragmentProjectRight.class);
        BaiduMap map = ((MapView) v.findViewById(R.id.mapView)).getMap();
        ((EditText) v.findViewById(R.id.search)).setText(kw);
        v.findViewById(R.id.search_bt).performClick();
        waitUntil(() -> markers(map).size() == 2);
        // Marker 0 is the 扶老助残 activity with tab_5, and marker 1 is the 医疗卫生 one with tab_7.
        assertEquals(R.drawable.tab_5, (int) field(markers(map).get(0), "icon", "resourceId"));
        assertEquals(R.drawable.tab_7, (int) field(markers(map).get(1), "icon", "resourceId"));

        tapMarker(map, markers(map).get(0));
        // The info window shows the tapped marker's activity name, and tapping the window opens
        // that activity's details.
        assertEquals(kw + "敬老", text(field(map, "infoWindow", "bitmapDescriptor", "view")));
        tapInfoWindow(map);
        assertEquals(elder, nextStarted(ActDetailsAct.class).getStringExtra("pid"));

        // Sets the latitude the located position takes in this run; it is cleared in finally so
        // later tests do not see it.
        System.setProperty("location.lat", "37.43");
        try {
            v.findViewById(R.id.request_bt).performClick();
            assertEquals("正在定位......", toast());
            // Locating adds a third marker with the location_bt icon and centres the map status on
            // latitude 37.43, checked within 1e-9.
            waitUntil(() -> markers(map).size() == 3);
            assertEquals(R.drawable.location_bt, (int) field(markers(map).get(2), "icon", "resourceId"));
            assertEquals(37.43, ((MapStatus) field(map, "mapStatus")).target.latitude, 1e-9);
        } finally {
            System.clearProperty("location.lat");
        }
    }

    @Test
    public void p3DetailsCountsAndPanelsByRole() {
        String id = newAct("0", "生态环保", "P3详情");
        // Three sign-ups: 11001 and 11002 with status 2 (11001 signed in) and 11003 with status 1.
        signup(id, "11001", "2").put("SIGNIN", "1");
        signup(id, "11002", "2");
        signup(id, "11003", "1");
        logIn("group", "team01");
        ActDetailsAct own = details(id);
        String shown = texts(own.getWindow().getDecorView());
        assertTrue(shown, shown.contains("P3详情 | ") && shown.contains("东城区人民广场") && shown.contains("30 积分") && shown.contains("20 人"));
        // Joins the button label and the three counts so one assert covers them all; with this
        // data the counts read (2)(1)(0).
        assertEquals("开 始 活 动 (2)(1)(0)", text(own.findViewById(R.id.act_startBt)) + " " + text(own.findViewById(R.id.act_ybm_size))
                + text(own.findViewById(R.id.act_ycj_size)) + text(own.findViewById(R.id.act_yjs_size)));
        // Before the start, the owner sees the review and edit-date panels but not is_Card.
        assertTrue(shown(own, R.id.renyuanshenhe) && shown(own, R.id.act_editDate) && !shown(own, R.id.is_Card));

        logIn("group", "team04");
        ActDetailsAct other = details(id);
        // Another group, team04, gets no action button and no review panel, only yibaoming.
        assertTrue(!shown(other, R.id.act_startBt) && shown(other, R.id.yibaoming) && !shown(other, R.id.renyuanshenhe));
    }

    @Test
    public void p4SignUpThenAwaitingReview() {
        String id = newAct("0", "生态环保", "P4报名");
        logIn("personal", "13800000001");
        ActDetailsAct act = details(id);
        assertEquals("报 名 活 动", text(act.findViewById(R.id.act_startBt)));
        tapAndAnswer(act, "确定");
        waitUntil(() -> text(act.findViewById(R.id.act_startBt)).equals("已 报 名 待 审 核"));
        assertEquals("报名成功，请等待审核", toast());
        // Confirming the sign-up stores it for volunteer 11001 with STATUS 1.
        assertEquals("1", server.store().signups.get(id + ":11001").getString("STATUS"));
    }

    @Test
    public void p5WithdrawThenQuitAwaitingReview() {
        String id = newAct("0", "生态环保", "P5退出");
        // Starting from a status-2 sign-up, the button offers withdrawal; confirming sets QUIT to
        // 1 while the sign-up itself stays.
        signup(id, "11001", "2");
        logIn("personal", "13800000001");
        ActDetailsAct act = details(id);
        assertEquals("退 出 活 动", text(act.findViewById(R.id.act_startBt)));
        tapAndAnswer(act, "确定");
        waitUntil(() -> text(act.findViewById(R.id.act_startBt)).equals("退 出 待 审 核"));
        assertEquals("退出申请已提交，请等待审核", toast());
        assertEquals("1", server.store().signups.get(id + ":11001").getString("QUIT"));
    }

    @Test
    public void p6p7OwnerStartsAndEndsInDetailsAndLists() {
        // A distinct name, so the search of the ended tab finds only this activity.
        String name = "P67开始结束" + System.nanoTime() % 100000, id = newAct("0", "生态环保", name);
        signup(id, "11003", "2");
        // Volunteer 11003 has status 2 and 11002 has status 1. Starting the activity turns 11002's
        // sign-up into 3, and ending it credits 11003.
        signup(id, "11002", "1");
        JSONObject vol = server.store().volunteers.get("11003");
        // Read before the start so the credit can be checked as a difference: 100 points and 10
        // hours must become 130 and 13.
        int points = vol.getIntValue("POINTS"), hours = vol.getIntValue("WORKTIME");
        logIn("group", "team01");
        ActDetailsAct act = details(id);
        assertTrue(tapAndAnswer(act, "确定").contains("活动一旦开始，志愿者便不能报名活动，是否开始？"));
        waitUntil(() -> text(act.findViewById(R.id.act_startBt)).equals("结 束 活 动"));
        assertEquals("活动已开始", toast());
        assertTrue(shown(act, R.id.is_Card));
        assertEquals("3", server.store().signups.get(id + ":11002").getString("STATUS"));

        assertTrue(tapAndAnswer(act, "确定").contains("是否结束活动"));
        waitUntil(() -> text(act.findViewById(R.id.act_startBt)).equals("活 动 已 结 束 "));
        assertEquals("活动已结束", toast());
        assertTrue(shown(act, R.id.imageShow) && !shown(act, R.id.renyuanshenhe));
        assertEquals((points + 30) + "/" + (hours + 3), vol.getString("POINTS") + "/" + vol.getString("WORKTIME"));
        // A fresh main screen searched on tab 2 by name must list this activity first.
        assertEquals(id, rows(listed(projectTab(), 2, name)).get(0).getID());   // now under "已结束"
    }

    @Test
    public void takingPartRefusals() throws Exception {
        String open = newAct("0", "生态环保", "P4游客");
        visitor();
        // A guest's tap brings up a login prompt, and answering 登录 starts LoginActivity.
        assertTrue(tapAndAnswer(details(open), "登录").contains("游客不能报名活动，是否使用注册用户登录？"));
        nextStarted(LoginActivity.class);

        logIn("personal", "13800000004");   // profile not complete: the server answers -1
        tapAndAnswer(details(open), "确定");
        // With an incomplete profile, confirming sends the user to EditPersonMessageActivity.
        nextStarted(EditPersonMessageActivity.class);

        String full = newAct("0", "生态环保", "P4已满");
        // A LIMITNUM of 1 with one status-2 sign-up already present makes the activity full, so
        // the refused sign-up leaves no entry for 11001.
        server.store().activities.get(full).put("LIMITNUM", "1");
        signup(full, "11002", "2");
        logIn("personal", "13800000001");
        tapAndAnswer(details(full), "确定");
        waitUntil(() -> toast().equals("报名人数已满"));
        assertNull(server.store().signups.get(full + ":11001"));

        String quit = newAct("0", "生态环保", "P5已开始");
        signup(quit, "11001", "2");
        ActDetailsAct joined = details(quit);
        server.store().activities.get(quit).put("STATE", "1");   // started meanwhile
        tapAndAnswer(joined, "确定");
        // The details were loaded before the state changed, so the button still offers withdrawal
        // and the request reaches the server, which refuses it; QUIT stays 0.
        waitUntil(() -> toast().equals("活动已开始，不能退出"));
        assertEquals("0", server.store().signups.get(quit + ":11001").getString("QUIT"));

        String start = newAct("0", "生态环保", "P6重复开始");
        logIn("group", "team01");
        ActDetailsAct owner = details(start);
        // The state changes after the owner loaded the details, so the start request reaches the
        // server and is refused.
        server.store().activities.get(start).put("STATE", "1");
        tapAndAnswer(owner, "确定");
        waitUntil(() -> toast().equals("该活动不能开始"));
    }

    /** The owner opens the start or end code from the details; returns the code the screen got. */
    private static String ownerShowsCode(String id, int image, String key) {
        logIn("group", "team01");
        // Opens the start or end code from the owner's details, depending on which image id is
        // clicked.
        details(id).findViewById(image).performClick();
        ScanCodeActivity codes = Robolectric.buildActivity(ScanCodeActivity.class, nextStarted(ScanCodeActivity.class)).setup().get();
        waitUntil(() -> ((ImageView) codes.findViewById(R.id.code_image)).getDrawable() != null);
        // The code is read from the store under the given key rather than decoded from the image.
        return server.store().activities.get(id).getString(key);
    }

    /** The joined volunteer opens the scanner from the details header; the camera decodes the text. */
    private static ScanAct volunteerScans(String id, String decoded) {
        logIn("personal", "13800000001");
        ActDetailsAct act = details(id);
        idle();
        ((ViewGroup) act.findViewById(R.id.xHeader)).getChildAt(2).performClick();
        Intent intent = nextStarted(ScanAct.class);
        assertEquals(id, intent.getStringExtra("articleID"));
        ScanAct scan = Robolectric.buildActivity(ScanAct.class, intent).setup().get();
        idle();
        // Calls the scanner's success callback directly with the given text, in place of a camera
        // decode.
        scan.onScanQRCodeSuccess(decoded);
        return scan;
    }

    @Test
    public void p8CheckInAndOutByQrCode() {
        String id = newAct("1", "生态环保", "P8签到");
        // A state-1 activity with 11001 at status 2; s is the stored sign-up, so its SIGNIN and
        // SIGNOUT flags can be read after the scans.
        JSONObject s = signup(id, "11001", "2");
        int points = server.store().volunteers.get("11001").getIntValue("POINTS");

        String in = ownerShowsCode(id, R.id.start_img, "QRSTART");
        // Text that is not a code gets 二维码无效 and leaves SIGNIN at 0.
        volunteerScans(id, "not-a-code");
        waitUntil(() -> toast().equals("二维码无效"));
        assertEquals("0", s.getString("SIGNIN"));
        ScanAct first = volunteerScans(id, in);
        // A valid start code signs the volunteer in and finishes the scanner.
        waitUntil(first::isFinishing);
        assertEquals("签到成功", toast());
        assertEquals("1", s.getString("SIGNIN"));

        // The end code comes from a second owner visit through end_img under key QREND; scanning
        // it sets SIGNOUT and adds 30 points.
        ScanAct second = volunteerScans(id, ownerShowsCode(id, R.id.end_img, "QREND"));
        waitUntil(second::isFinishing);
        assertEquals("签退成功", toast());
        assertEquals("1", s.getString("SIGNOUT"));
        assertEquals(points + 30, server.store().volunteers.get("11001").getIntValue("POINTS"));
    }

    @Test
    public void p9ShareShowsTitleTextAndLink() throws Exception {
        visitor();
        // Seeded activity 13004 is only read here, never changed.
        details("13004").findViewById(R.id.button_fx).performClick();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        JSONObject a = server.store().activities.get("13004");
        assertEquals(a.getString("NAME"), shadowOf(share).getTitle().toString());
        String message = shadowOf(share).getMessage().toString();
        // The share dialog's title is the activity's NAME, and its message contains ABSTRACT and
        // ends with the share link for id 13004.
        assertTrue(message, message.contains(a.getString("ABSTRACT")) && message.endsWith("share_act_deatil.do?act_id=13004"));
    }
}
