package com.pelvolin.volunteer_dy.actown;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.SharePreferenceUtil;
import com.pelvolin.volunteer_dy.AppTestCase;
import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.bean.LoginResult;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Logs in through the app's own ApiService and taps views by their text. */
abstract class OwnTestCase extends AppTestCase {

    /** Logs in as a volunteer ("personal") or a group ("group") and stores what the login screen stores. */
    static String login(String role, String account) {
        SharePreferenceUtil prefs = SharePreferenceUtil.getInstance();
        prefs.setStr3(role);
        prefs.setPhoneNum(account);
        prefs.setUserPassword("123456");
        AtomicReference<LoginResult> result = new AtomicReference<>();
        ApiService.getInstance().getLogin(account, "123456", "t").subscribe(result::set, e -> {
            throw new AssertionError(e);
        });
        waitUntil(() -> result.get() != null);
        assertEquals("1", result.get().getResult());
        prefs.setAppKey(result.get().getData().getTOKEN());
        prefs.setManagerId(result.get().getData().getID());
        return result.get().getData().getID();
    }

    /** The first shown view under root whose text (spaces removed) is the given text. */
    static View find(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().replace(" ", "").equals(text.replace(" ", ""))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        v.performClick();
        idle();
    }

    /** Taps a button of the dialog shown last (MaterialDialog uses an AlertDialog). */
    static void tapDialog(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** A new activity of the group, copied from seeded 13001, in the given states. */
    static String newAct(String orgId, String state, String activityState) {
        JSONObject a = (JSONObject) server.store().activities.get("13001").clone();
        a.put("ID", server.store().nextId());
        a.put("ORGID", orgId);
        a.put("NAME", "测试活动" + a.getString("ID"));
        a.put("STATE", state);
        a.put("ACTIVITYSTATE", activityState);
        server.store().activities.put(a.getString("ID"), a);
        return a.getString("ID");
    }
}
