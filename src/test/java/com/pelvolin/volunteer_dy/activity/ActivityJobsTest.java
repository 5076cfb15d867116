package com.pelvolin.volunteer_dy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolin.volunteer_dy.AppTestCase;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.bean.LoginResult;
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.CookieManager;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs P1–P9: browsing activities (list, map), their details, taking part, start/end, QR check-in, share. */
public class ActivityJobsTest extends AppTestCase {

    // ---------------------------------------------------------------- helpers

    private static void logIn(String role, String account) {
        SharePreferenceUtil prefs = SharePreferenceUtil.getInstance();
        prefs.setStr3(role);
        AtomicReference<LoginResult> res = new AtomicReference<>();
        ApiService.getInstance().getLogin(account, "123456", "t").subscribe(res::set, Throwable::printStackTrace);
        waitUntil(() -> res.get() != null);
        assertEquals("1", res.get().getResult());
        prefs.setAppKey(res.get().getData().getTOKEN());
        prefs.setManagerId(res.get().getData().getID());
        prefs.setPhoneNum(account);
    }

    /** A visitor: no stored user and no server session. */
    private static void visitor() throws Exception {
        java.lang.reflect.Field f = com.android.mylibrary.utils.OkHttpClientManager.class.getDeclaredField("mOkHttpClient");
        f.setAccessible(true);
        ((CookieManager) ((com.squareup.okhttp.OkHttpClient) f.get(com.android.mylibrary.utils.OkHttpClientManager.getInstance()))
                .getCookieHandler()).getCookieStore().removeAll();
        SharePreferenceUtil.getInstance().setStr3("visitor");
    }

    /** A fresh published activity of team01 (12001), a copy of seeded 13001. */
    private static String newAct(String state, String type, String name) {
        synchronized (server.store()) {
            JSONObject a = (JSONObject) server.store().activities.get("13001").clone();
            String id = server.store().nextId();
            a.put("ID", id);
            a.put("STATE", state);
            a.put("TYPE", type);
            a.put("NAME", name);
            server.store().activities.put(id, a);
            return id;
        }
    }

    private static JSONObject signup(String act, String vol, String status) {
        synchronized (server.store()) {
            JSONObject s = new JSONObject();
            s.put("ACTID", act);
            s.put("VOLID", vol);
            s.put("STATUS", status);
            s.put("QUIT", "0");
            s.put("SIGNIN", "0");
            s.put("SIGNOUT", "0");
            server.store().signups.put(act + ":" + vol, s);
            return s;
        }
    }

    private static ActDetailsAct details(String pid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDetailsAct.class)
                .putExtra("pid", pid).putExtra("menu", "itemList").putExtra("state", "");
        ActDetailsAct act = Robolectric.buildActivity(ActDetailsAct.class, intent).setup().get();
        TextView title = (TextView) act.findViewById(R.id.act_title);
        waitUntil(() -> title.getText().length() > 0);
        return act;
    }

    private static TextView button(ActDetailsAct act) {
        return (TextView) act.findViewById(R.id.act_startBt);
    }

    private static boolean shown(ActDetailsAct act, int id) {
        return act.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the start button and answers the confirm dialog with the given button; returns the dialog's texts. */
    private static String tapAndAnswer(ActDetailsAct act, String answer) {
        button(act).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        String shown = texts(root);
        withText(root, answer).performClick();
        return shown;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    private static MainIndexAct projectTab() {
        MainIndexAct main = Robolectric.buildActivity(MainIndexAct.class, new Intent()).setup().get();
        main.findViewById(R.id.tab_two).performClick();
        idle();
        return main;
    }

    private static <T extends Fragment> T fragment(MainIndexAct main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<ProjectLeftResult.DataBean> rows(PullToRefreshListView list) {
        return ((ProjectLeftAdapter) ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter()).getList();
    }

    private static boolean allNamed(List<ProjectLeftResult.DataBean> rows, String prefix) {
        return rows.stream().allMatch(r -> r.getNAME().startsWith(prefix));
    }

    /** The list tab with the given state tab selected and the keyword searched. */
    private static PullToRefreshListView listed(MainIndexAct main, int tab, String keyword) {
        View v = fragment(main, FragmentProjectLeft1.class).getView();
        PullToRefreshListView list = (PullToRefreshListView) v.findViewById(R.id.listView);
        waitUntil(() -> !((TextView) v.findViewById(R.id.empty_value)).getText().toString().startsWith("正在"));
        ((TabLayout) v.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        ((EditText) v.findViewById(R.id.search)).setText(keyword);
        v.findViewById(R.id.search_bt).performClick();
        waitUntil(() -> rows(list).size() > 0 && allNamed(rows(list), keyword));
        return list;
    }

    // ---------------------------------------------------------------- P1, P2

    @Test
    public void p1ListByStateTabSearchTypeAndPages() throws Exception {
        visitor();
        String kw = "P1翻页" + System.nanoTime() % 100000;
        for (int i = 0; i < 16; i++) newAct("2", i < 3 ? "动物保护" : "生态环保", kw + "-" + i);
        MainIndexAct main = projectTab();
        View v = fragment(main, FragmentProjectLeft1.class).getView();
        PullToRefreshListView list = (PullToRefreshListView) v.findViewById(R.id.listView);
        waitUntil(() -> rows(list).size() > 0);
        assertTrue(rows(list).stream().allMatch(r -> server.store().activities.get(r.getID()).getString("STATE").equals("1")));

        listed(main, 2, kw);
        waitUntil(() -> rows(list).size() == 15);
        list.pullUp();
        waitUntil(() -> rows(list).size() == 16);
        list.pullUp();
        waitUntil(() -> toast().equals("没有更多数据"));
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, list.getMode());

        main.findViewById(R.id.screenBt).performClick();
        GridView types = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.titlegridview);
        types.performItemClick(null, 20, 20);   // "动物保护"
        waitUntil(() -> rows(list).size() == 3);
        assertTrue(allNamed(rows(list), kw));

        list.getRefreshableView().performItemClick(null, 1, 0);
        Intent opened = nextStarted(ActDetailsAct.class);
        assertEquals(rows(list).get(0).getID(), opened.getStringExtra("pid"));
        assertEquals("2", opened.getStringExtra("state"));
    }

    @Test
    public void p2MapMarkersByTypeInfoWindowAndLocateMe() throws Exception {
        visitor();
        String kw = "P2地图" + System.nanoTime() % 100000;
        String elder = newAct("1", "扶老助残", kw + "敬老");
        newAct("1", "医疗卫生", kw + "义诊");
        MainIndexAct main = projectTab();
        main.findViewById(R.id.right_bt).performClick();
        idle();
        View v = fragment(main, FragmentProjectRight.class).getView();
        BaiduMap map = ((MapView) v.findViewById(R.id.mapView)).getMap();
        ((EditText) v.findViewById(R.id.search)).setText(kw);
        v.findViewById(R.id.search_bt).performClick();
        waitUntil(() -> map.getMarkers().size() == 2);
        Marker first = map.getMarkers().get(0);
        assertEquals(R.drawable.tab_5, first.getIcon().getResourceId());
        assertEquals(R.drawable.tab_7, map.getMarkers().get(1).getIcon().getResourceId());

        map.performMarkerClick(first);
        assertEquals(kw + "敬老", ((TextView) map.getInfoWindow().getBitmapDescriptor().getView()).getText().toString());
        map.performInfoWindowClick();
        Intent opened = nextStarted(ActDetailsAct.class);
        assertEquals(elder, opened.getStringExtra("pid"));
        assertNull(map.getInfoWindow());

        System.setProperty("location.lat", "37.43");
        System.setProperty("location.lng", "118.67");
        try {
            v.findViewById(R.id.request_bt).performClick();
            assertEquals("正在定位......", toast());
            waitUntil(() -> map.getMarkers().size() == 3);
            assertEquals(R.drawable.location_bt, map.getMarkers().get(2).getIcon().getResourceId());
            assertEquals(37.43, map.getMapStatus().target.latitude, 1e-9);
            assertEquals(14, map.getMapStatus().zoom, 1e-9);
        } finally {
            System.clearProperty("location.lat");
            System.clearProperty("location.lng");
        }
    }

    // ---------------------------------------------------------------- P3 – P7

    @Test
    public void p3DetailsAndPanelsByRole() {
        String id = newAct("0", "生态环保", "P3详情");
        signup(id, "11001", "2").put("SIGNIN", "1");
        signup(id, "11002", "2");
        signup(id, "11003", "1");
        logIn("group", "team01");
        ActDetailsAct own = details(id);
        String shown = texts(own.getWindow().getDecorView());
        assertTrue(shown, shown.contains("P3详情") && shown.contains("东城区人民广场") && shown.contains("30 积分") && shown.contains("20 人"));
        assertEquals("开 始 活 动", button(own).getText().toString());
        assertEquals("(2)", ((TextView) own.findViewById(R.id.act_ybm_size)).getText().toString());
        assertEquals("(1)", ((TextView) own.findViewById(R.id.act_ycj_size)).getText().toString());
        assertEquals("(0)", ((TextView) own.findViewById(R.id.act_yjs_size)).getText().toString());
        assertTrue(shown(own, R.id.renyuanshenhe) && shown(own, R.id.act_editDate) && !shown(own, R.id.is_Card));

        logIn("group", "team04");
        ActDetailsAct other = details(id);
        assertTrue(!shown(other, R.id.act_startBt) && shown(other, R.id.yibaoming) && !shown(other, R.id.renyuanshenhe));
    }

    @Test
    public void p4SignUpThenAwaitingReview() {
        String id = newAct("0", "生态环保", "P4报名");
        logIn("personal", "13800000001");
        ActDetailsAct act = details(id);
        assertEquals("报 名 活 动", button(act).getText().toString());
        tapAndAnswer(act, "确定");
        waitUntil(() -> button(act).getText().toString().equals("已 报 名 待 审 核"));
        assertEquals("报名成功，请等待审核", toast());
        assertEquals("1", server.store().signups.get(id + ":11001").getString("STATUS"));
    }

    @Test
    public void p5WithdrawThenQuitAwaitingReview() {
        String id = newAct("0", "生态环保", "P5退出");
        signup(id, "11001", "2");
        logIn("personal", "13800000001");
        ActDetailsAct act = details(id);
        assertEquals("退 出 活 动", button(act).getText().toString());
        tapAndAnswer(act, "确定");
        waitUntil(() -> button(act).getText().toString().equals("退 出 待 审 核"));
        assertEquals("退出申请已提交，请等待审核", toast());
        assertEquals("1", server.store().signups.get(id + ":11001").getString("QUIT"));
    }

    @Test
    public void p6p7OwnerStartsAndEndsInDetailsAndLists() {
        String id = newAct("0", "生态环保", "P67开始结束" + System.nanoTime() % 100000);
        signup(id, "11003", "2");
        signup(id, "11002", "1");
        int points = server.store().volunteers.get("11003").getIntValue("POINTS");
        int hours = server.store().volunteers.get("11003").getIntValue("WORKTIME");
        logIn("group", "team01");
        ActDetailsAct act = details(id);
        assertTrue(tapAndAnswer(act, "确定").contains("活动一旦开始，志愿者便不能报名活动，是否开始？"));
        waitUntil(() -> button(act).getText().toString().equals("结 束 活 动"));
        assertEquals("活动已开始", toast());
        assertTrue(shown(act, R.id.is_Card));
        assertEquals("3", server.store().signups.get(id + ":11002").getString("STATUS"));

        assertTrue(tapAndAnswer(act, "确定").contains("是否结束活动"));
        waitUntil(() -> button(act).getText().toString().equals("活 动 已 结 束 "));
        assertEquals("活动已结束", toast());
        assertTrue(shown(act, R.id.imageShow) && !shown(act, R.id.renyuanshenhe));
        assertEquals(points + 30, server.store().volunteers.get("11003").getIntValue("POINTS"));
        assertEquals(hours + 3, server.store().volunteers.get("11003").getIntValue("WORKTIME"));

        PullToRefreshListView list = listed(projectTab(), 2, server.store().activities.get(id).getString("NAME"));
        assertEquals(id, rows(list).get(0).getID());
    }

    @Test
    public void takingPartRefusals() throws Exception {
        // A visitor is offered the login screen instead.
        String open = newAct("0", "生态环保", "P4游客");
        visitor();
        ActDetailsAct asVisitor = details(open);
        assertTrue(tapAndAnswer(asVisitor, "登录").contains("游客不能报名活动，是否使用注册用户登录？"));
        nextStarted(LoginActivity.class);

        // Incomplete profile: the server answers -1 and the profile form opens.
        logIn("personal", "13800000004");
        tapAndAnswer(details(open), "确定");
        nextStarted(EditPersonMessageActivity.class);

        // Full activity.
        String full = newAct("0", "生态环保", "P4已满");
        server.store().activities.get(full).put("LIMITNUM", "1");
        signup(full, "11002", "2");
        logIn("personal", "13800000001");
        ActDetailsAct act = details(full);
        tapAndAnswer(act, "确定");
        waitUntil(() -> toast().equals("报名人数已满"));
        assertNull(server.store().signups.get(full + ":11001"));

        // Quitting after the start, and starting twice, are refused.
        String quit = newAct("0", "生态环保", "P5已开始");
        signup(quit, "11001", "2");
        ActDetailsAct joined = details(quit);
        server.store().activities.get(quit).put("STATE", "1");
        tapAndAnswer(joined, "确定");
        waitUntil(() -> toast().equals("活动已开始，不能退出"));
        assertEquals("0", server.store().signups.get(quit + ":11001").getString("QUIT"));

        String start = newAct("0", "生态环保", "P6重复开始");
        logIn("group", "team01");
        ActDetailsAct owner = details(start);
        server.store().activities.get(start).put("STATE", "1");
        tapAndAnswer(owner, "确定");
        waitUntil(() -> toast().equals("该活动不能开始"));
    }

    // ---------------------------------------------------------------- P8, P9

    /** The owner opens the code screen (start or end) from the details; returns the code shown. */
    private static String ownerShowsCode(String id, int image, String key) {
        logIn("group", "team01");
        details(id).findViewById(image).performClick();
        Intent intent = nextStarted(ScanCodeActivity.class);
        ScanCodeActivity codes = Robolectric.buildActivity(ScanCodeActivity.class, intent).setup().get();
        ImageView qr = (ImageView) codes.findViewById(R.id.gap_scan_code_image);
        waitUntil(() -> qr.getDrawable() != null);
        return server.store().activities.get(id).getString(key);
    }

    /** The joined volunteer opens the scanner from the details header and scans the text. */
    private static ScanAct volunteerScans(String id, String decoded) {
        logIn("personal", "13800000001");
        ActDetailsAct act = details(id);
        idle();
        ((ViewGroup) act.findViewById(R.id.xHeader)).getChildAt(2).performClick();
        Intent intent = nextStarted(ScanAct.class);
        assertEquals(id, intent.getStringExtra("articleID"));
        ScanAct scan = Robolectric.buildActivity(ScanAct.class, intent).setup().get();
        idle();
        scan.onScanQRCodeSuccess(decoded);
        return scan;
    }

    @Test
    public void p8CheckInAndOutByQrCode() {
        String id = newAct("1", "生态环保", "P8签到");
        JSONObject s = signup(id, "11001", "2");
        int points = server.store().volunteers.get("11001").getIntValue("POINTS");

        String in = ownerShowsCode(id, R.id.start_img, "QRSTART");
        assertNotNull(in);
        ScanAct scan = volunteerScans(id, "not-a-code");
        waitUntil(() -> toast().equals("二维码无效"));
        scan = volunteerScans(id, in);
        ScanAct first = scan;
        waitUntil(first::isFinishing);
        assertEquals("签到成功", toast());
        assertEquals("1", s.getString("SIGNIN"));

        String out = ownerShowsCode(id, R.id.end_img, "QREND");
        ScanAct second = volunteerScans(id, out);
        waitUntil(second::isFinishing);
        assertEquals("签退成功", toast());
        assertEquals("1", s.getString("SIGNOUT"));
        assertEquals(points + 30, server.store().volunteers.get("11001").getIntValue("POINTS"));
    }

    @Test
    public void p9ShareShowsTitleTextAndLink() throws Exception {
        visitor();
        ActDetailsAct act = details("13004");
        act.findViewById(R.id.button_fx).performClick();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        JSONObject a = server.store().activities.get("13004");
        assertEquals(a.getString("NAME"), shadowOf(share).getTitle().toString());
        String message = shadowOf(share).getMessage().toString();
        assertTrue(message, message.contains(a.getString("ABSTRACT")) && message.endsWith("share_act_deatil.do?act_id=13004"));
    }
}
