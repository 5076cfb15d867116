/*
 * Checks the member lists an activity's details open and the review screen the owning group uses,
 * both against the store behind `server`. Sign-ups are seeded with status codes through `signup`,
 * and `details` opens the details screen and waits until it has loaded. `members` taps a count,
 * opens the member grid that tap starts, pages it to its end, opens the first member, and returns
 * all row texts for a pattern match. `review` taps one row's button in the review list, confirms
 * the dialog and waits for the list to reload, so each call needs the list to show its expected
 * rows first.
 */
package com.pelvolin.volunteer_dy.actown;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.personalenter.activity.ActDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.activity.ActMemberActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.PersonalActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.ProjectInfoAct;
import com.pelvolin.volunteer_dy.personalenter.activity.UserCheckAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P14 an activity's members; P15 the owning group reviews them. */
public class MembersTest extends OwnTestCase {

    private static ActDetailsAct details(String act) {
        ActDetailsAct d = Robolectric.buildActivity(ActDetailsAct.class, new Intent().putExtra("pid", act)).setup().get();
        // The title having text marks the details as loaded, before any counts are read.
        waitUntil(() -> text(d.findViewById(R.id.act_title)).length() > 0);
        return d;
    }

    private static String members(ActDetailsAct d, int button) {
        tap(d, button);
        ActMemberActivity m = Robolectric.buildActivity(ActMemberActivity.class, nextStarted(ActMemberActivity.class)).setup().get();
        PullToRefreshGridView pull = (PullToRefreshGridView) m.findViewById(R.id.listView);
        GridView grid = inner(pull);
        waitUntil(() -> count(grid) > 0);
        failPulls(pull, "/app/activity/activeMember.do");
        pull(pull, true);
        // After failPulls on the member endpoint, a pull-up ends with the 没有更多数据 toast.
        waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        grid.performItemClick(null, 0, 0);
        // The first grid cell opens PersonalActivity for volunteer 11001.
        assertEquals("11001", nextStarted(PersonalActivity.class).getStringExtra("PID"));
        return rows(grid);
    }

    private static String rows(android.widget.AbsListView list) {
        StringBuilder b = new StringBuilder();
        // Joins every row's texts in list order, so the patterns can check both which names appear
        // and their order.
        for (int i = 0; i < count(list); i++) b.append(rowTexts(row(list, i)));
        return b.toString();
    }

    @Test
    public void membersByAppliedJoinedEnded() {
        String act = newAct("12001", "2", "2");
        // Three sign-ups with status codes 2011, 2010 and 2000; both the details and
        // ProjectInfoAct show the count (3).
        signup(act, "11001", "2011");
        signup(act, "11002", "2010");
        signup(act, "11003", "2000");
        logIn("personal", "13800000001");
        ActDetailsAct d = details(act);
        assertEquals("(3)", text(d.findViewById(R.id.act_ybm_size)));
        ProjectInfoAct info = Robolectric.buildActivity(ProjectInfoAct.class, new Intent().putExtra("pid", act).putExtra("menu", "0")).setup().get();
        waitUntil(() -> text(info.findViewById(R.id.act_title)).length() > 0);
        assertEquals("(3)", text(info.findViewById(R.id.act_ybm_size)));
        // The first count lists all three members in the order 张志愿, 李红, 王小明.
        assertTrue(members(d, R.id.act_ybm_size).matches(".*张志愿.*李红.*王小明.*"));
        // The second count leaves out 王小明, and the third lists only 张志愿.
        assertTrue(members(d, R.id.act_ycj_size).matches("[^王]*张志愿[^王]*李红[^王]*"));
        assertTrue(members(d, R.id.act_yjs_size).matches("[^李王]*张志愿[^李王]*"));
    }

    /** Taps a row's button of the review list, confirms, and waits for the reloaded list. */
    private static void review(ListView list, String name, int button, int left) {
        // The toast is reset so the wait below sees only this action's toast.
        ShadowToast.reset();
        for (int i = 0; i < count(list); i++) {
            // Clicks the button in every row whose texts contain name; an empty name matches every
            // row.
            if (rowTexts(row(list, i)).contains(name)) row(list, i).findViewById(button).performClick();
        }
        tapInDialog("确定");
        // Waits for both a toast and the expected number of rows left, since the list reloads
        // after the answer.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && count(list) == left);
    }

    @Test
    public void groupApprovesRejectsKicksAndApprovesQuit() {
        // A state-0 activity: 11002 and 11003 have applied with 1000, and 11001 has 2100. The
        // details count shows only (1).
        String act = newAct("12001", "0", "2");
        signup(act, "11002", "1000");
        signup(act, "11003", "1000");
        signup(act, "11001", "2100");
        logIn("group", "team01");
        ActDetailsAct d = details(act);
        assertEquals("(1)", text(d.findViewById(R.id.act_ybm_size)));
        tap(d, R.id.act_user_sh);
        Intent intent = nextStarted(UserCheckAct.class);
        UserCheckAct check = Robolectric.buildActivity(UserCheckAct.class, intent).setup().get();
        ListView list = inner(((PullToRefreshListView) check.findViewById(R.id.listView)));
        TabLayout tabs = (TabLayout) check.findViewById(R.id.tabLayout);
        waitUntil(() -> count(list) == 2);
        review(list, "李红", R.id.act_yesButton, 1);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        review(list, "王小明", R.id.act_noButton, 0);
        // Approving 李红 and rejecting 王小明 empty the first tab and set their statuses to 2 and 3.
        assertEquals("2|3", server.store().signups.get(act + ":11002").getString("STATUS") + "|" + server.store().signups.get(act + ":11003").getString("STATUS"));

        tabs.getTabAt(1).select();
        waitUntil(() -> count(list) == 2);
        // The second tab lists the joined members with a kick button; kicking 李红 sets her status
        // to 3.
        assertTrue(rows(list).matches(".*李红 \\| .*踢出.*张志愿.*"));
        review(list, "李红", R.id.act_noButton, 1);
        assertEquals("3", server.store().signups.get(act + ":11002").getString("STATUS"));

        tabs.getTabAt(2).select();
        // The third tab holds 11001's quit request; approving it deletes the sign-up.
        waitUntil(() -> count(list) == 1);
        review(list, "张志愿", R.id.act_yesButton, 0);
        assertNull(server.store().signups.get(act + ":11001"));

        // an application withdrawn meanwhile: the server refuses
        signup(act, "11004", "1000");
        tabs.getTabAt(0).select();
        waitUntil(() -> count(list) == 1);
        // The sign-up is removed after the list loaded, so the approval reaches the server, which
        // answers 该报名不存在, and the row count stays 1.
        server.store().signups.remove(act + ":11004");
        review(list, "", R.id.act_yesButton, 1);
        assertEquals("该报名不存在", ShadowToast.getTextOfLatestToast());

        // header back answers 2 and the details reload their counts
        ((ViewGroup) check.findViewById(R.id.top)).getChildAt(0).performClick();
        assertEquals(2, shadowOf(check).getResultCode());
        shadowOf(d).receiveResult(intent, 2, new Intent());
        waitUntil(() -> text(d.findViewById(R.id.act_ybm_size)).equals("(0)"));
    }

    @Test
    public void recycledReviewRowShowsThePartyBadgeOnlyForAPartyMember() {
        String act = newAct("12001", "0", "2");
        // A new volunteer made from 11003 with a different PHONENUM, whose PARTY is then set
        // empty.
        String vol = newAccount(server.store().volunteers, "11003", "PHONENUM", "13800000099");
        server.store().volunteers.get(vol).put("PARTY", "");
        signup(act, "11002", "1000");
        signup(act, vol, "1000");
        logIn("group", "team01");
        UserCheckAct check = open(UserCheckAct.class, new Intent().putExtra(UserCheckAct.KEY_PID, act));
        ListView list = inner(((PullToRefreshListView) check.findViewById(R.id.listView)));
        waitUntil(() -> count(list) == 2);
        ListAdapter a = list.getAdapter();
        int h = list.getHeaderViewsCount();
        for (int i = 0; i < 2; i++) {
            // Each row is built with the other row's view passed as convertView, so the recycled
            // view must set the badge again; it must be visible only on 李红's row.
            View row = a.getView(h + i, a.getView(h + 1 - i, null, list), list);
            assertEquals(rowTexts(row).contains("李红"), row.findViewById(R.id.party).getVisibility() == View.VISIBLE);
        }
    }
}
