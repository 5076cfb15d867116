/*
 * Exercises the love-store list and map, point payment with its records, full-screen pictures and
 * the map picker by starting their activities in Robolectric and working their views. Each test
 * seeds what it needs into the server store through put or copies, and removes store rows it added
 * in a finally block. The rows and find helpers turn list rows and dialogs into " | "-joined text,
 * so assertions can match what a user reads. pickOnMap walks a started MapAct to its result and
 * feeds that result back to the opener.
 */
package com.pelvolin.volunteer_dy.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolin.volunteer_dy.AppTestCase;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.StoreMapResult;
import com.pelvolin.volunteer_dy.personalenter.activity.*;
import com.pelvolin.volunteer_dy.personalenter.fragment.StoreRightFra;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Store;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Love store, points, pictures and the map picker (L1–L5, X1, X2), driven from their screens. */
public class StoreJobsTest extends AppTestCase {

    /** A row for a store table, with the keys the table needs. */
    private static JSONObject put(java.util.Map<String, JSONObject> table, String name, Object... kv) {
        // An ordered JSONObject, so keys keep the order they were put in.
        JSONObject row = new JSONObject(true);
        // The ID comes from the store's own counter, so it cannot clash with seeded rows.
        row.put("ID", server.store().nextId());
        // Reads kv as key, value pairs; an odd-length kv fails on the missing value. Values are
        // stored as strings, so POINTS 5 becomes "5".
        for (int i = 0; i < kv.length; i += 2) row.put((String) kv[i], String.valueOf(kv[i + 1]));
        // The table gets Store.norm's result for the table name, while the caller gets the bare
        // row back; the tests only read its ID.
        table.put(row.getString("ID"), Store.norm(name, row));
        return row;
    }

    /** Texts of every adapter row of a pull-to-refresh list (header row excluded). */
    private static List<String> rows(PullToRefreshListView list) {
        ListView lv = inner(list);
        List<String> out = new ArrayList<>();
        // Starts at 1 to skip the header row. Building each row with getView(i, null, lv) also
        // covers rows scrolled off screen.
        for (int i = 1; i < lv.getAdapter().getCount(); i++) out.add(find(lv.getAdapter().getView(i, null, lv), null, new StringBuilder()).toString());
        return out;
    }

    /** Collects the texts under v; with a wanted text, returns the view showing it instead. */
    private static Object find(View v, String wanted, StringBuilder texts) {
        // With wanted null, equals never matches, so the call only collects text; this is how rows
        // and the dialog check read whole views.
        if (v instanceof TextView) {
            if (((TextView) v).getText().toString().equals(wanted)) return v;
            // The " | " separator is what lets assertions match label/value runs such as "商家名称 : …
            // | 服务有效期 : …".
            texts.append(((TextView) v).getText()).append(" | ");
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Object f = find(((ViewGroup) v).getChildAt(i), wanted, texts);
            // The first match found depth-first ends the search, so callers clicking "确定" get the
            // first view with that exact text.
            if (f instanceof View) return f;
        }
        // With no match the StringBuilder comes back, which is why callers wanting a view cast the
        // result.
        return texts;
    }

    private static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void storeListSearchPagingAndDetails() {
        List<String> added = new ArrayList<>();
        try {
            for (int i = 1; i <= 21; i++) {
                // 21 stores with a shared name prefix fill one 20-row page and leave one row for
                // page two.
                added.add(put(server.store().stores, "stores", "NAME", String.format("分页商店%02d", i)).getString("ID"));
            }
            LoveStoreActivity act = Robolectric.buildActivity(LoveStoreActivity.class).setup().get();
            PullToRefreshListView list = (PullToRefreshListView) act.findViewById(R.id.listView);
            // Before any search the first page is full at 20 rows, with the seeded store first.
            waitUntil(() -> rows(list).size() == 20);
            assertTrue(rows(list).get(0).contains("商家名称 : 爱心超市（东城店） | 服务有效期 : 2023-03-01至2026-03-01 | 地址 : 东城区人民路88号"));

            ((EditText) act.findViewById(R.id.search)).setText("分页商店");
            act.findViewById(R.id.search_bt).performClick();
            waitUntil(() -> rows(list).get(0).contains("分页商店01"));
            assertEquals(20, rows(list).size());
            failPull(list, "/app/user/storeList.do", true); // a failed pull-up ends, and the next one asks for page 2 again
            pull(list, true);
            // Page two holds the single remaining store, 分页商店21.
            waitUntil(() -> rows(list).size() == 21);
            assertTrue(rows(list).get(20).contains("分页商店21"));
            pull(list, true);
            waitToast("没有更多数据");
            // The pull that finds nothing leaves the rows in place.
            assertEquals(21, rows(list).size());

            inner(list).performItemClick(null, 21, 0);
            // Position 21 is data row 20 after the header, the last store added.
            assertEquals(added.get(20), nextStarted(StoreDetailsActivity.class).getStringExtra("sId"));
            ((EditText) act.findViewById(R.id.search)).setText("无此商店");
            act.findViewById(R.id.search_bt).performClick();
            // A search with no match leaves no data rows.
            waitUntil(() -> rows(list).isEmpty());

            StoreDetailsActivity details = Robolectric.buildActivity(StoreDetailsActivity.class,
                    new Intent().putExtra("sId", "16002")).setup().get();
            TextView name = (TextView) details.findViewById(R.id.store_name);
            waitUntil(() -> name.getText().toString().equals("暖心书店"));
            // printScreen's text is also the assertion message, so a failure shows what the screen
            // held.
            String shown = printScreen("StoreDetailsActivity", details.getWindow().getDecorView());
            assertTrue(shown, shown.contains("注册时间 : 2023-06-15") && shown.contains("联系方式 : 010-88880002")
                    && shown.contains("西城区文化街12号") && shown.contains("服务有效期 : 2023-06-15至2026-06-15")
                    && shown.contains("积分兑换图书九折") && shown.contains("支持志愿服务的社区书店。"));

            // Without an sId extra the details screen only toasts.
            Robolectric.buildActivity(StoreDetailsActivity.class).setup();
            assertEquals("数据传递异常,请退出后重试", ShadowToast.getTextOfLatestToast());
            offline("/app/user/shopDetails.do"); // a failed load closes the HUD and says why
            Robolectric.buildActivity(StoreDetailsActivity.class, new Intent().putExtra("sId", "16002")).setup();
            // Both conditions are needed: the toast text, and the loading dialog closed.
            waitUntil(() -> "网络连接异常".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
            online();
        } finally {
            for (String id : added) server.store().stores.remove(id);
        }
    }

    @Test
    public void storesNearMeOnTheMap() {
        // These properties set the location fix the map screen uses, 39.915, 116.404.
        System.setProperty("location.lat", "39.915");
        System.setProperty("location.lng", "116.404");
        String unmapped = null;
        try {
            // recreated (as on rotation), the screen keeps one page per tab
            LoveStoreActivity act = Robolectric.buildActivity(LoveStoreActivity.class).setup().recreate().get();
            act.findViewById(R.id.zhiyuanzuzhi).performClick();
            idle();
            // Only one added, visible fragment after switching tabs on the recreated screen.
            assertEquals(1, act.getSupportFragmentManager().getFragments().stream().filter(f -> f != null && f.isAdded() && !f.isHidden()).count());
            View fra = null; // the list tab has its own search and search_bt
            for (Fragment f : act.getSupportFragmentManager().getFragments()) if (f instanceof StoreRightFra) fra = f.getView();
            // The fragment's own views are used, since the activity also has a search and
            // search_bt.
            BaiduMap map = ((MapView) fra.findViewById(R.id.mapView)).getMap();
            // the default range is 2 km: only the store at the fix
            waitUntil(() -> markers(map).size() == 1);
            assertEquals("16001", ((StoreMapResult.DataBean) markers(map).get(0).getExtraInfo().get("info")).getID());

            fra.findViewById(R.id.scope_bt).performClick();
            // Item 2 of the range dialog is 5 km, as the button label shows.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
            assertEquals("5公里", ((TextView) fra.findViewById(R.id.scope_bt)).getText().toString());
            fra.findViewById(R.id.search_bt).performClick();
            // The wider range finds a second store.
            waitUntil(() -> markers(map).size() == 2);

            fra.findViewById(R.id.scope_bt).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            // Positions are stored as strings, so a non-numeric position still reaches the screen.
            unmapped = put(server.store().stores, "stores", "NAME", "无坐标商店", "LATITUDE", "待定", "LONGITUDE", "待定").getString("ID");
            fra.findViewById(R.id.search_bt).performClick();
            // Three markers with four stores in range shows the store without a numeric position
            // was skipped.
            waitUntil(() -> markers(map).size() == 3); // the store with no numeric position gets no marker
            idle();
            // Reads the map's private status after the search results have been drawn.
            assertEquals(39.990, ((MapStatus) field(map, "mapStatus")).target.latitude, 1e-9);
            server.store().stores.remove(unmapped); // a range search would need its position

            ((EditText) fra.findViewById(R.id.search)).setText("咖啡");
            fra.findViewById(R.id.search_bt).performClick();
            // The keyword search leaves one store, 16003.
            waitUntil(() -> markers(map).size() == 1);
            tapMarker(map, markers(map).get(0));
            // Tapping a marker opens an info window, and tapping that window opens the store's
            // details.
            assertNotNull(field(map, "infoWindow"));
            tapInfoWindow(map);
            assertEquals("16003", nextStarted(StoreDetailsActivity.class).getStringExtra("sId"));

            LoveStoreActivity off = Robolectric.buildActivity(LoveStoreActivity.class).setup().get();
            // With GPS disabled before the tab opens, the map tab toasts and sends the user to
            // location settings.
            shadowOf((LocationManager) off.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            off.findViewById(R.id.zhiyuanzuzhi).performClick();
            idle();
            assertEquals("尚未开启GPS定位,会导致定位失败或定位不准", ShadowToast.getTextOfLatestToast());
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(off).getNextStartedActivity().getAction());
        } finally {
            System.clearProperty("location.lat");
            System.clearProperty("location.lng");
            // unmapped may still hold an ID if the test failed before the earlier removal.
            server.store().stores.remove(unmapped);
        }
    }

    @Test
    public void payAStoreWithPointsAndSeeTheRecords() {
        // The returned copy is the stored row, so the later POINTS checks read the balance the
        // server holds.
        JSONObject me = copyVolunteer("13977770001");
        me.put("POINTS", "100");
        logIn("personal", "13977770001");
        // A refund record (STATE 3) that the default tab must not list; it shows only under tab 1.
        JSONObject refund = put(server.store().records, "records", "VOLID", me.getString("ID"), "ORDERNUM", "R-refund-1",
                "STORENAME", "暖心书店", "POINTS", 5, "STATE", 3, "FALLBACK", 1);

        MyIntegralActivity records = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) records.findViewById(R.id.myintegral_listview);
        TextView empty = (TextView) records.findViewById(R.id.empty_value);
        // The only existing record is the refund, so the default tab starts empty.
        waitUntil(() -> empty.getText().toString().equals("暂无记录"));
        assertEquals(0, rows(list).size());

        ((ViewGroup) records.findViewById(R.id.xheader)).getChildAt(2).performClick();
        nextStarted(MerchantsScanAct.class);
        MerchantsScanAct scan = Robolectric.buildActivity(MerchantsScanAct.class).setup().get();
        // The scanned text names store 16002; the scanner hands off to StoreAct and finishes.
        scan.onScanQRCodeSuccess("store-16002");
        Intent pay = nextStarted(StoreAct.class);
        assertTrue(scan.isFinishing());

        StoreAct store = Robolectric.buildActivity(StoreAct.class, pay).setup().get();
        TextView left = (TextView) store.findViewById(R.id.s_result);
        waitUntil(() -> left.getText().toString().equals("100"));
        assertEquals("暖心书店", ((TextView) store.findViewById(R.id.s_name)).getText().toString());
        TextView points = (TextView) store.findViewById(R.id.s_jifen);
        View submit = store.findViewById(R.id.submit_bt);
        // The three checks run before any dialog: empty, zero, and 101, which is one more than the
        // 100-point balance.
        String[][] checks = {{"", "请输入积分"}, {"0", "使用的积分数需大于0"}, {"101", "积分不足！"}};
        for (String[] c : checks) {
            points.setText(c[0]);
            submit.performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }

        points.setText("30");
        // The wrong password comes first and leaves the balance and screen as they were; the same
        // dialog flow then runs again with the right one.
        for (String pwd : new String[]{"654321", "123456"}) {
            submit.performClick();
            // Each click opens a new dialog, so the latest one is the dialog for this attempt.
            View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(find(box, null, new StringBuilder()).toString().contains("本次支付将消耗30积分!"));
            ((EditText) box.findViewById(R.id.etname)).setText(pwd);
            ((View) find(box, "确定", new StringBuilder())).performClick();
            if (pwd.equals("654321")) {
                waitToast("密码错误");
                assertEquals("100", me.getString("POINTS"));
                assertFalse(store.isFinishing());
            }
        }
        waitToast("支付成功");
        assertTrue(store.isFinishing());
        // 100 - 30 = 70.
        assertEquals("70", me.getString("POINTS"));

        // the EventBus "OK" reloads the consumption records
        waitUntil(() -> rows(list).size() == 1);
        // STATE 2 picks the new payment out from the refund row.
        JSONObject paid = Store.where(server.store().records, r -> r.getString("VOLID").equals(me.getString("ID"))
                && r.getString("STATE").equals("2")).get(0);
        assertEquals("16002", paid.getString("STOREID"));
        String row = rows(list).get(0);
        assertTrue(row, row.contains("暖心书店") && row.contains("订单号 : " + paid.getString("ORDERNUM")) && row.contains("30"));
        failPulls(list, "/app/user/integralRecord.do");
        // A pull-up after the failed one ends with the toast, as a single record fills less than a
        // page.
        pull(list, true);
        waitToast("没有更多数据");

        EditText search = (EditText) records.findViewById(R.id.search);
        search.setText("no-such-order");
        records.findViewById(R.id.search_bt).performClick();
        waitUntil(() -> empty.getText().toString().equals("暂无记录"));
        assertEquals(0, rows(list).size());
        // The search is cleared first so tab 1 lists the refund row unfiltered.
        search.setText("");
        ((TabLayout) records.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitUntil(() -> rows(list).size() == 1 && rows(list).get(0).contains(refund.getString("ORDERNUM")));
    }

    @Test
    public void picturesOpenFullScreen() {
        logIn("personal", "13800000001");
        ActDetailsAct details = Robolectric.buildActivity(ActDetailsAct.class, new Intent()
                .putExtra("pid", "13001").putExtra("menu", "fxList")).setup().get();
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("社区环境清洁日"));
        details.findViewById(R.id.act_imageView).performClick();
        // The full-screen picture gets the activity's PICURL unchanged.
        assertEquals(server.store().activities.get("13001").getString("PICURL"), nextStarted(ImageActivity.class).getStringExtra("URL"));

        // Empty IDs open the logged-in volunteer's own page, 张志愿's.
        PersonalActivity home = Robolectric.buildActivity(PersonalActivity.class, new Intent()
                .putExtra("PID", "").putExtra("AID", "").putExtra("OID", "")).setup().get();
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains("张志愿"));
        home.findViewById(R.id.iv_user_image).performClick();
        Intent open = nextStarted(ImageActivity.class);
        assertEquals(server.store().volunteerByPhone("13800000001").getString("HEADPICURL"), open.getStringExtra("URL"));

        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, open).setup().get();
        ImageView view = (ImageView) image.findViewById(R.id.image);
        // Picasso hands its loads over after a 200 ms batch delay on the paused clock
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return view.getDrawable() != null;
        });
        assertEquals("PicassoDrawable", view.getDrawable().getClass().getSimpleName());
        view.performClick();
        // Tapping the picture closes the screen.
        assertTrue(image.isFinishing());
    }

    /** Picks a point on MapAct and hands the answer back to the screen that opened it. */
    private static void pickOnMap(Activity from, int request, int field) {
        // The opener asked for the map with a request code of its own, passed in as request.
        assertEquals(request, shadowOf(from).getNextStartedActivityForResult().requestCode);
        Intent open = nextStarted(MapAct.class);
        MapAct mapAct = Robolectric.buildActivity(MapAct.class, open).setup().get();
        BaiduMap map = ((MapView) mapAct.findViewById(R.id.mapView)).getMap();
        waitUntil(() -> markers(map).size() == 1);
        tapMap(map, new LatLng(39.9, 116.4));
        // The marker moves to the tapped point before the info window can be tapped.
        waitUntil(() -> field(map, "infoWindow") != null && markers(map).get(0).getPosition().latitude == 39.9);
        tapInfoWindow(map);
        assertTrue(mapAct.isFinishing());
        // The map answers with result code 322; location holds the raw coordinates, while address
        // holds them with six decimals.
        assertEquals(322, shadowOf(mapAct).getResultCode());
        Intent result = shadowOf(mapAct).getResultIntent();
        assertEquals("39.9,116.4", result.getStringExtra("location"));
        assertEquals("39.900000,116.400000", result.getStringExtra("address"));
        // The result goes back by hand, and the opener writes the address into the field it was
        // picking for.
        shadowOf(from).receiveResult(open, 322, result);
        assertEquals("39.900000,116.400000", ((TextView) from.findViewById(field)).getText().toString());
    }

    @Test
    public void mapPickerReturnsTheTappedPlace() {
        CreateActivity create = Robolectric.buildActivity(CreateActivity.class).setup().get();
        create.findViewById(R.id.act_address).performClick();
        pickOnMap(create, 322, R.id.act_address);

        ActivityController<MapAct> controller = Robolectric.buildActivity(MapAct.class);
        // get() creates the activity without running onCreate, so GPS can be turned off before
        // setup starts the location check.
        MapAct off = controller.get();
        shadowOf((LocationManager) off.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        controller.setup();
        assertEquals("尚未开启GPS定位,会导致定位失败或定位不准", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Without GPS the picker opens settings and closes itself.
        assertTrue(off.isFinishing());
    }
}
