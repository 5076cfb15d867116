/*
 * Base for the own-activity tests. It copies seeded store rows into new accounts, activities and
 * sign-ups, finds views by their text, reads list rows while skipping header rows, and drives the
 * date and time pickers. Every id it creates goes into the shared created list. An @After step
 * removes those rows and the sign-ups, comments and notices tied to them, so tests can change
 * copied rows freely.
 */
package com.pelvolin.volunteer_dy.actown;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelvolin.volunteer_dy.AppTestCase;
import com.pelvolin.volunteer_dy.api.ApiService;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Store;


/** Login through the app's ApiService, taps by text, pickers, and store rows that are removed after each test. */
abstract class OwnTestCase extends AppTestCase {
    /**
     * Ids to remove after the current test, shared by every test in this family; tests may also
     * add ids of rows the app itself created.
     */
    static final List<String> created = new ArrayList<>();

    @After
    public void removeCreatedRows() {
        Store st = server.store();
        // Each id is removed from every table, since it may belong to an activity, a volunteer or
        // a group.
        for (String id : created) {
            st.activities.remove(id);
            st.volunteers.remove(id);
            st.orgs.remove(id);
            // Dependent rows go too: sign-ups by activity or volunteer, comments by activity, and
            // notices by owner or receiver.
            st.signups.values().removeIf(s -> s.getString("ACTID").equals(id) || s.getString("VOLID").equals(id));
            st.comments.values().removeIf(c -> c.getString("ACTID").equals(id));
            // RECEIVER is a one-letter prefix followed by the id, as in V plus a volunteer id, so
            // substring(1) compares the id alone.
            st.notices.values().removeIf(n -> n.getString("OWNERID").equals(id) || n.getString("RECEIVER").substring(1).equals(id));
        }
        // Emptied so the next test starts with nothing to remove.
        created.clear();
    }

    /** A copy of a seeded volunteer or group with a new id and login account. */
    static String newAccount(Map<String, JSONObject> table, String seedId, String key, String account) {
        JSONObject row = (JSONObject) table.get(seedId).clone();
        // The copy gets a fresh store id, the login field named by key (USERNAME for groups,
        // PHONENUM for volunteers in these tests), and the seed NAME with the id appended so names
        // differ.
        row.put("ID", server.store().nextId());
        row.put(key, account);
        row.put("NAME", row.getString("NAME") + row.getString("ID"));
        table.put(row.getString("ID"), row);
        created.add(row.getString("ID"));
        return row.getString("ID");
    }

    /** A copy of seeded activity 13001 for the group, in the given STATE and ACTIVITYSTATE. */
    static String newAct(String orgId, String state, String activityState) {
        // Same pattern as newAccount: new id, owning group in ORGID, a name ending in the id, and
        // both state fields set from the arguments.
        JSONObject a = (JSONObject) server.store().activities.get("13001").clone();
        a.put("ID", server.store().nextId());
        a.put("ORGID", orgId);
        a.put("NAME", "测试活动" + a.getString("ID"));
        a.put("STATE", state);
        a.put("ACTIVITYSTATE", activityState);
        server.store().activities.put(a.getString("ID"), a);
        created.add(a.getString("ID"));
        return a.getString("ID");
    }

    /** A sign-up; flags: STATUS (1 applied, 2 joined), QUIT, SIGNIN, SIGNOUT. */
    static void signup(String act, String vol, String flags) {
        // Keyed act:vol, so a second sign-up for the same pair replaces the first. flags needs at
        // least four characters, one each for STATUS, QUIT and SIGNIN with the rest going to
        // SIGNOUT; 2000 gives STATUS 2 and zeros for the others.
        server.store().signups.put(act + ":" + vol, new JSONObject().fluentPut("ACTID", act).fluentPut("VOLID", vol)
                .fluentPut("STATUS", flags.substring(0, 1)).fluentPut("QUIT", flags.substring(1, 2)).fluentPut("SIGNIN", flags.substring(2, 3))
                .fluentPut("SIGNOUT", flags.substring(3)).fluentPut("CREATETIME", "2024-05-15 10:00:00"));
    }

    /** Texts of the visible views under root, also in a detached list row. */
    static String rowTexts(View root) {
        // Checks the view's own visibility rather than isShown, because isShown is false for a row
        // view that has no parent.
        if (root.getVisibility() != View.VISIBLE) return "";
        // Each TextView adds its text followed by a bar separator, in depth-first order.
        StringBuilder out = new StringBuilder(root instanceof TextView ? ((TextView) root).getText() + " | " : "");
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(rowTexts(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    /** Data row i of a list (first = header rows, 1 for PullToRefreshListView) as a detached view. */
    static View row(AbsListView list, int i) {
        // Adapter positions include header rows, so data row i is adapter position i plus the
        // header count; with one header, row 2 is position 3.
        int first = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        return list.getAdapter().getView(i + first, null, list);
    }

    static int count(AbsListView list) {
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        // Zero while no adapter is set, so waitUntil can poll before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - headers;
    }

    /** Taps the first visible view under root whose text, spaces removed, is the given text. */
    static boolean tap(View root, String text) {
        // Hidden subtrees are skipped entirely.
        if (root.getVisibility() != View.VISIBLE) return false;
        // Spaces are removed only from the view's text, so a label drawn with spaces between its
        // characters matches the plain form.
        if (root instanceof TextView && ((TextView) root).getText().toString().replace(" ", "").equals(text)) {
            root.performClick();
            idle();
            return true;
        }
        if (root instanceof ViewGroup) {
            // Stops at the first match in depth-first order and returns false if none is found.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (tap(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Picks a date, then a time, in the time picker the field opens. */
    static void pickTime(Activity a, int field, int year, int month, int day, int hour, int minute) {
        // The field must open a DatePickerDialog. Its positive button then opens the
        // TimePickerDialog, which becomes the latest dialog.
        tap(a, field);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is one-based here but zero-based in DatePickerDialog, so 7 becomes 6.
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
