package com.pelvolin.volunteer_dy.org;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.SharePreferenceUtil;
import com.pelvolin.volunteer_dy.AppTestCase;
import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.bean.LoginResult;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Fresh volunteers and groups in the shared server store, logins through the app's ApiService, dialog taps. */
abstract class OrgCase extends AppTestCase {

    static JSONObject volunteer(String name, int hours) {
        String id = server.store().nextId();
        JSONObject v = new JSONObject(true);
        v.put("ID", id);
        v.put("PHONENUM", "137000" + id);
        v.put("PASSWORD", "123456");
        v.put("NAME", name);
        v.put("CARDID", "11010119900101" + id.substring(1));
        v.put("WORKTIME", String.valueOf(hours));
        v.put("POINTS", "0");
        v.put("PARTY", "0");
        server.store().volunteers.put(id, Store.norm("volunteers", v));
        return v;
    }

    static JSONObject group(String name, String state, String creatorId) {
        String id = server.store().nextId();
        JSONObject o = new JSONObject(true);
        o.put("ID", id);
        o.put("USERNAME", "grp" + id);
        o.put("PASSWORD", "123456");
        o.put("NAME", name);
        o.put("STATE", state);
        o.put("PARTY", "0");
        o.put("REGION", "东城区");
        o.put("REGTIME", "2024-01-01");
        o.put("CHARGENAME", "队长" + id);
        o.put("CREATORID", creatorId);
        server.store().orgs.put(id, Store.norm("orgs", o));
        return o;
    }

    static void member(JSONObject org, JSONObject vol, String status) {
        JSONObject m = new JSONObject(true);
        m.put("ORGID", org.getString("ID"));
        m.put("VOLID", vol.getString("ID"));
        m.put("STATUS", status);
        m.put("CREATETIME", "2024-06-01 10:00:00");
        server.store().orgMembers.put(org.getString("ID") + ":" + vol.getString("ID"), m);
    }

    static JSONObject membership(JSONObject org, JSONObject vol) {
        return server.store().orgMembers.get(org.getString("ID") + ":" + vol.getString("ID"));
    }

    /** Logs in through the app's ApiService (session cookie) and stores what LoginActivity stores. */
    static void login(String role, String account) {
        SharePreferenceUtil prefs = SharePreferenceUtil.getInstance();
        prefs.setStr3(role);
        AtomicReference<LoginResult> result = new AtomicReference<>();
        ApiService.getInstance().getLogin(account, "123456", "t").subscribe(result::set, e -> { throw new AssertionError(e); });
        waitUntil(() -> result.get() != null);
        assertEquals("1", result.get().getResult());
        prefs.setManagerId(result.get().getData().getID());
        prefs.setAppKey(result.get().getData().getTOKEN());
        prefs.setPhoneNum(account);
        prefs.setUserPassword("123456");
    }

    /** Taps the view showing the text in the latest dialog (MaterialDialog confirm, BottomDialog). */
    static void tapInDialog(String text) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View v = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in dialog: " + texts(dialog.getWindow().getDecorView()), v);
        v.performClick();
        idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View f = find(((ViewGroup) view).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
