/*
 * Shared helpers for organization tests. They add volunteers, groups and memberships straight into
 * the test server's store, read memberships back, and find screens, texts and pull-to-refresh
 * lists. Each record takes a fresh id from the store, so tests do not collide.
 */
package com.pelvolin.volunteer_dy.org;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolin.volunteer_dy.AppTestCase;
import com.pelvolin.volunteer_dy.api.ApiService;


import server.Store;


/** Fresh volunteers and groups in the shared store, logins through the app's ApiService, screen helpers. */
abstract class OrgCase extends AppTestCase {

    /**
     * The new id is reused through %1$s to make the phone and card id unique. The password is
     * 123456, and points and party are 0.
     */
    static JSONObject volunteer(String name, int hours) {
        String id = server.store().nextId();
        JSONObject v = JSON.parseObject(String.format("{ID:'%s',PHONENUM:'137000%1$s',PASSWORD:'123456',NAME:'%s',CARDID:'1101011990010%1$s',"
                + "WORKTIME:'%d',POINTS:'0',PARTY:'0'}", id, name, hours));
        server.store().volunteers.put(id, Store.norm("volunteers", v));
        return v;
    }

    static JSONObject group(String name, String state, String creatorId) {
        String id = server.store().nextId();
        // The username is grp followed by the id, and logins use password 123456. State and
        // creator come from the caller.
        JSONObject o = JSON.parseObject(String.format("{ID:'%s',USERNAME:'grp%1$s',PASSWORD:'123456',NAME:'%s',STATE:'%s',PARTY:'0',"
                + "REGION:'东城区',REGTIME:'2024-01-01',CREATORID:'%s'}", id, name, state, creatorId));
        server.store().orgs.put(id, Store.norm("orgs", o));
        return o;
    }

    static void member(JSONObject org, JSONObject vol, String status) {
        // Memberships are keyed orgId:volId, so a second call for the same pair replaces the
        // first.
        server.store().orgMembers.put(org.getString("ID") + ":" + vol.getString("ID"), JSON.parseObject(String.format(
                "{ORGID:'%s',VOLID:'%s',STATUS:'%s',CREATETIME:'2024-06-01 10:00:00'}", org.getString("ID"), vol.getString("ID"), status)));
    }

    static JSONObject membership(JSONObject org, JSONObject vol) {
        // Returns null when the pair has no membership, as after leaving or a refusal.
        return server.store().orgMembers.get(org.getString("ID") + ":" + vol.getString("ID"));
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

    static PullToRefreshListView list(View view, int id) {
        return (PullToRefreshListView) view.findViewById(id);
    }

}
