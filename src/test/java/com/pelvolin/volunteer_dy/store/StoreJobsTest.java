package com.pelvolin.volunteer_dy.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.SharePreferenceUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolin.volunteer_dy.AppTestCase;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.bean.StoreMapResult;
import com.pelvolin.volunteer_dy.personalenter.activity.ActDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.activity.CreateActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.CreateOrganizationActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.ImageActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.LoveStoreActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.MapAct;
import com.pelvolin.volunteer_dy.personalenter.activity.MerchantsScanAct;
import com.pelvolin.volunteer_dy.personalenter.activity.MyIntegralActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.PersonalActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.StoreAct;
import com.pelvolin.volunteer_dy.personalenter.activity.StoreDetailsActivity;
import com.pelvolin.volunteer_dy.personalenter.fragment.StoreRightFra;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Love store, points, pictures and the map picker (L1–L5, X1, X2), driven from their screens. */
public class StoreJobsTest extends AppTestCase {

    /** Logs in through the app's ApiService, so the session cookie belongs to this volunteer. */
    private static void logIn(String phone) {
        SharePreferenceUtil prefs = SharePreferenceUtil.getInstance();
        prefs.setStr3("personal");
        AtomicReference<Object> done = new AtomicReference<>();
        ApiService.getInstance().getLogin(phone, "123456", "t").subscribe(r -> {
            prefs.setAppKey(r.getData().getTOKEN());
            prefs.setPhoneNum(phone);
            prefs.setUserPassword("123456");
            done.set(r);
        }, done::set);
        waitUntil(() -> done.get() != null);
    }

    /** A fresh volunteer with the given points, logged in. */
    private static JSONObject freshVolunteer(String phone, int points) {
        JSONObject v = (JSONObject) server.store().volunteerByPhone("13800000001").clone();
        v.put("ID", server.store().nextId());
        v.put("PHONENUM", phone);
        v.put("NAME", "积分测试" + phone.substring(8));
        v.put("POINTS", String.valueOf(points));
        server.store().volunteers.put(v.getString("ID"), v);
        logIn(phone);
        return v;
    }

    /** Texts of every adapter row of a pull-to-refresh list (header row excluded). */
    private static List<String> rows(PullToRefreshListView list) {
        ListView lv = list.getRefreshableView();
        List<String> out = new ArrayList<>();
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount(); i++) {
            out.add(allTexts(lv.getAdapter().getView(i, null, lv)));
        }
        return out;
    }

    private static String allTexts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " | ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(allTexts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void waitToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    @Test
    public void storeListSearchPagingAndDetails() {
        List<String> added = new ArrayList<>();
        try {
            for (int i = 1; i <= 21; i++) {
                JSONObject s = new JSONObject(true);
                s.put("ID", server.store().nextId());
                s.put("NAME", String.format("分页商店%02d", i));
                s.put("ADDRESS", "测试路" + i + "号");
                s.put("FWYXTIME", "2024-01-01至2026-01-01");
                server.store().stores.put(s.getString("ID"), Store.norm("stores", s));
                added.add(s.getString("ID"));
            }
            LoveStoreActivity act = Robolectric.buildActivity(LoveStoreActivity.class).setup().get();
            PullToRefreshListView list = (PullToRefreshListView) act.findViewById(R.id.listView);
            waitUntil(() -> rows(list).size() == 20);
            assertTrue(rows(list).get(0).contains("商家名称 : 爱心超市（东城店）"));
            assertTrue(rows(list).get(0).contains("地址 : 东城区人民路88号"));

            ((EditText) act.findViewById(R.id.search)).setText("分页商店");
            act.findViewById(R.id.search_bt).performClick();
            waitUntil(() -> rows(list).get(0).contains("分页商店01"));
            assertEquals(20, rows(list).size());
            list.pullUp();
            waitUntil(() -> rows(list).size() == 21);
            assertTrue(rows(list).get(20).contains("分页商店21"));
            list.pullUp();
            waitToast("没有更多数据");
            assertEquals(21, rows(list).size());

            list.getRefreshableView().performItemClick(null, 21, 0);
            Intent open = nextStarted(StoreDetailsActivity.class);
            assertEquals(added.get(20), open.getStringExtra("sId"));

            StoreDetailsActivity details = Robolectric.buildActivity(StoreDetailsActivity.class,
                    new Intent().putExtra("sId", "16002")).setup().get();
            TextView name = (TextView) details.findViewById(R.id.store_name);
            waitUntil(() -> name.getText().toString().equals("暖心书店"));
            String shown = printScreen("StoreDetailsActivity", details.getWindow().getDecorView());
            assertTrue(shown, shown.contains("注册时间 : 2023-06-15") && shown.contains("联系方式 : 010-88880002")
                    && shown.contains("西城区文化街12号") && shown.contains("服务有效期 : 2023-06-15至2026-06-15")
                    && shown.contains("积分兑换图书九折") && shown.contains("支持志愿服务的社区书店。"));

            Robolectric.buildActivity(StoreDetailsActivity.class).setup();
            assertEquals("数据传递异常,请退出后重试", toast());
        } finally {
            for (String id : added) server.store().stores.remove(id);
        }
    }

    @Test
    public void storesNearMeOnTheMap() {
        System.setProperty("location.lat", "39.915");
        System.setProperty("location.lng", "116.404");
        try {
            LoveStoreActivity act = Robolectric.buildActivity(LoveStoreActivity.class).setup().get();
            act.findViewById(R.id.zhiyuanzuzhi).performClick();
            idle();
            View fra = null;   // the list tab has its own search and search_bt
            for (Fragment f : act.getSupportFragmentManager().getFragments()) if (f instanceof StoreRightFra) fra = f.getView();
            BaiduMap map = ((MapView) fra.findViewById(R.id.mapView)).getMap();
            // the default range is 2 km: only the store at the fix
            waitUntil(() -> map.getMarkers().size() == 1);
            assertEquals("16001", ((StoreMapResult.DataBean) map.getMarkers().get(0).getExtraInfo().get("info")).getID());

            fra.findViewById(R.id.scope_bt).performClick();
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(picker).clickOnItem(2);
            assertEquals("5公里", ((TextView) fra.findViewById(R.id.scope_bt)).getText().toString());
            fra.findViewById(R.id.search_bt).performClick();
            waitUntil(() -> map.getMarkers().size() == 2);

            fra.findViewById(R.id.scope_bt).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            fra.findViewById(R.id.search_bt).performClick();
            waitUntil(() -> map.getMarkers().size() == 3);

            ((EditText) fra.findViewById(R.id.search)).setText("咖啡");
            fra.findViewById(R.id.search_bt).performClick();
            waitUntil(() -> map.getMarkers().size() == 1);
            map.performMarkerClick(map.getMarkers().get(0));
            assertNotNull(map.getInfoWindow());
            map.performInfoWindowClick();
            assertEquals("16003", nextStarted(StoreDetailsActivity.class).getStringExtra("sId"));
        } finally {
            System.clearProperty("location.lat");
            System.clearProperty("location.lng");
        }
    }

    @Test
    public void payAStoreWithPointsAndSeeTheRecords() {
        JSONObject me = freshVolunteer("13977770001", 100);
        JSONObject refund = new JSONObject(true);
        refund.put("ID", server.store().nextId());
        refund.put("VOLID", me.getString("ID"));
        refund.put("ORDERNUM", "R" + refund.getString("ID"));
        refund.put("STORENAME", "暖心书店");
        refund.put("VOLNAME", me.getString("NAME"));
        refund.put("PHONENUM", me.getString("PHONENUM"));
        refund.put("POINTS", "5");
        refund.put("STATE", "3");
        refund.put("FALLBACK", "1");
        server.store().records.put(refund.getString("ID"), Store.norm("records", refund));

        MyIntegralActivity records = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) records.findViewById(R.id.myintegral_listview);
        TextView empty = (TextView) records.findViewById(R.id.empty_value);
        waitUntil(() -> empty.getText().toString().equals("暂无记录"));
        assertEquals(0, rows(list).size());

        ((ViewGroup) records.findViewById(R.id.xheader)).getChildAt(2).performClick();
        nextStarted(MerchantsScanAct.class);
        MerchantsScanAct scan = Robolectric.buildActivity(MerchantsScanAct.class).setup().get();
        scan.onScanQRCodeSuccess("store-16002");
        Intent pay = nextStarted(StoreAct.class);
        assertTrue(scan.isFinishing());

        StoreAct store = Robolectric.buildActivity(StoreAct.class, pay).setup().get();
        TextView left = (TextView) store.findViewById(R.id.s_result);
        waitUntil(() -> left.getText().toString().equals("100"));
        assertEquals("暖心书店", ((TextView) store.findViewById(R.id.s_name)).getText().toString());
        TextView points = (TextView) store.findViewById(R.id.s_jifen);
        View submit = store.findViewById(R.id.submit_bt);
        submit.performClick();
        assertEquals("请输入积分", toast());
        points.setText("0");
        submit.performClick();
        assertEquals("使用的积分数需大于0", toast());
        points.setText("101");
        submit.performClick();
        assertEquals("积分不足！", toast());

        points.setText("30");
        submit.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        View box = ask.getWindow().getDecorView();
        assertTrue(allTexts(box).contains("本次支付将消耗30积分!"));
        ((EditText) box.findViewById(R.id.etname)).setText("654321");
        withText(box, "确定").performClick();
        waitToast("密码错误");
        assertEquals("100", me.getString("POINTS"));
        assertFalse(store.isFinishing());

        submit.performClick();
        box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.etname)).setText("123456");
        withText(box, "确定").performClick();
        waitToast("支付成功");
        assertTrue(store.isFinishing());
        assertEquals("70", me.getString("POINTS"));

        // the EventBus "OK" reloads the consumption records
        waitUntil(() -> rows(list).size() == 1);
        JSONObject paid = Store.where(server.store().records, r -> r.getString("VOLID").equals(me.getString("ID"))
                && r.getString("STATE").equals("2")).get(0);
        assertEquals("16002", paid.getString("STOREID"));
        String row = rows(list).get(0);
        assertTrue(row, row.contains("暖心书店") && row.contains("订单号 : " + paid.getString("ORDERNUM")) && row.contains("30"));
        list.pullUp();
        waitToast("没有更多数据");

        EditText search = (EditText) records.findViewById(R.id.search);
        search.setText("no-such-order");
        records.findViewById(R.id.search_bt).performClick();
        waitUntil(() -> empty.getText().toString().equals("暂无记录"));
        assertEquals(0, rows(list).size());
        search.setText(paid.getString("ORDERNUM"));
        records.findViewById(R.id.search_bt).performClick();
        waitUntil(() -> rows(list).size() == 1);

        search.setText("");
        android.support.design.widget.TabLayout tabs = (android.support.design.widget.TabLayout) records.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        waitUntil(() -> rows(list).size() == 1 && rows(list).get(0).contains(refund.getString("ORDERNUM")));
    }

    @Test
    public void picturesOpenFullScreen() {
        logIn("13800000001");
        ActDetailsAct details = Robolectric.buildActivity(ActDetailsAct.class, new Intent()
                .putExtra("pid", "13001").putExtra("menu", "fxList")).setup().get();
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("社区环境清洁日"));
        details.findViewById(R.id.act_imageView).performClick();
        assertEquals(server.store().activities.get("13001").getString("PICURL"), nextStarted(ImageActivity.class).getStringExtra("URL"));

        PersonalActivity home = Robolectric.buildActivity(PersonalActivity.class, new Intent()
                .putExtra("PID", "").putExtra("AID", "").putExtra("OID", "")).setup().get();
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains("张志愿"));
        home.findViewById(R.id.iv_user_image).performClick();
        Intent open = nextStarted(ImageActivity.class);
        assertEquals(server.store().volunteerByPhone("13800000001").getString("HEADPICURL"), open.getStringExtra("URL"));

        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, open).setup().get();
        ImageView view = (ImageView) image.findViewById(R.id.gap_image);
        // Picasso hands its loads over after a 200 ms batch delay on the paused clock
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return view.getDrawable() != null;
        });
        assertEquals("PicassoDrawable", view.getDrawable().getClass().getSimpleName());
        view.performClick();
        assertTrue(image.isFinishing());
    }

    /** Picks a point on MapAct and hands the answer back to the screen that opened it. */
    private static void pickOnMap(Activity from, int request, int field) {
        assertEquals(request, shadowOf(from).getNextStartedActivityForResult().requestCode);
        Intent open = nextStarted(MapAct.class);
        MapAct mapAct = Robolectric.buildActivity(MapAct.class, open).setup().get();
        BaiduMap map = ((MapView) mapAct.findViewById(R.id.mapView)).getMap();
        waitUntil(() -> map.getMarkers().size() == 1);
        map.performMapClick(new LatLng(39.9, 116.4));
        waitUntil(() -> map.getInfoWindow() != null && map.getMarkers().get(0).getPosition().latitude == 39.9);
        map.performInfoWindowClick();
        assertTrue(mapAct.isFinishing());
        assertEquals(322, shadowOf(mapAct).getResultCode());
        Intent result = shadowOf(mapAct).getResultIntent();
        assertEquals("39.9,116.4", result.getStringExtra("location"));
        assertEquals("39.900000,116.400000", result.getStringExtra("address"));
        shadowOf(from).receiveResult(open, 322, result);
        assertEquals("39.900000,116.400000", ((TextView) from.findViewById(field)).getText().toString());
    }

    @Test
    public void mapPickerReturnsTheTappedPlace() {
        CreateActivity create = Robolectric.buildActivity(CreateActivity.class).setup().get();
        create.findViewById(R.id.act_address).performClick();
        pickOnMap(create, 322, R.id.act_address);

        CreateOrganizationActivity org = Robolectric.buildActivity(CreateOrganizationActivity.class).setup().get();
        org.findViewById(R.id.address_value).performClick();
        pickOnMap(org, 3112, R.id.address_value);

        ActivityController<MapAct> controller = Robolectric.buildActivity(MapAct.class);
        MapAct off = controller.get();
        shadowOf((LocationManager) off.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        controller.setup();
        assertEquals("尚未开启GPS定位,会导致定位失败或定位不准", toast());
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertTrue(off.isFinishing());
    }
}
