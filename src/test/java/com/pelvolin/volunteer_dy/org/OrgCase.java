package com.pelvolin.volunteer_dy.org;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolin.volunteer_dy.AppTestCase;
import com.pelvolin.volunteer_dy.api.ApiService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.Store;


/** Fresh volunteers and groups in the shared store, logins through the app's ApiService, screen helpers. */
abstract class OrgCase extends AppTestCase {

    static JSONObject volunteer(String name, int hours) {
        String id = server.store().nextId();
        JSONObject v = JSON.parseObject(String.format("{ID:'%s',PHONENUM:'137000%1$s',PASSWORD:'123456',NAME:'%s',CARDID:'1101011990010%1$s',"
                + "WORKTIME:'%d',POINTS:'0',PARTY:'0'}", id, name, hours));
        server.store().volunteers.put(id, Store.norm("volunteers", v));
        return v;
    }

    static JSONObject group(String name, String state, String creatorId) {
        String id = server.store().nextId();
        JSONObject o = JSON.parseObject(String.format("{ID:'%s',USERNAME:'grp%1$s',PASSWORD:'123456',NAME:'%s',STATE:'%s',PARTY:'0',"
                + "REGION:'东城区',REGTIME:'2024-01-01',CREATORID:'%s'}", id, name, state, creatorId));
        server.store().orgs.put(id, Store.norm("orgs", o));
        return o;
    }

    static void member(JSONObject org, JSONObject vol, String status) {
        server.store().orgMembers.put(org.getString("ID") + ":" + vol.getString("ID"), JSON.parseObject(String.format(
                "{ORGID:'%s',VOLID:'%s',STATUS:'%s',CREATETIME:'2024-06-01 10:00:00'}", org.getString("ID"), vol.getString("ID"), status)));
    }

    static JSONObject membership(JSONObject org, JSONObject vol) {
        return server.store().orgMembers.get(org.getString("ID") + ":" + vol.getString("ID"));
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Waits until the view shows all the texts. */
    static void waitFor(View view, String... parts) {
        waitUntil(() -> {
            for (String p : parts) if (!texts(view).contains(p)) return false;
            return true;
        });
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static PullToRefreshListView list(View view, int id) {
        return (PullToRefreshListView) view.findViewById(id);
    }

    /** Taps the view with the id, or else the one showing the text, in the latest dialog. */
    static void tapInDialog(int id, String text) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = id != 0 ? dialog.findViewById(id) : find(dialog.getWindow().getDecorView(), text);
        v.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text)) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View f = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
