/*
 * Runs organization flows under Robolectric on records built by OrgCase. It covers a volunteer's
 * joined and created groups, joining and its refusals, a group ending its own organization, a
 * group's activities and members, and reviewing applications. Each test logs in with the right
 * role, opens screens from the app's own intents, taps buttons and dialog choices, and checks both
 * the screen and the store records the server changed. Action screens report back through result
 * codes that the calling screens use to refresh.
 */
package com.pelvolin.volunteer_dy.org;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.SharePreferenceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.personalenter.activity.*;
import com.pelvolin.volunteer_dy.personalenter.fragment.MyJoinOrganization;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** O1–O8: my organizations, an organization's details and actions, its activities, members and applications. */
public class OrgJobsTest extends OrgCase {

    /**
     * The menu extra picks the mode: add for a joined group, create for one's own, other for the
     * rest. The awaited text shows which action button it gave.
     */
    private static OrgDetailsAct details(String pid, String menu, String shows) {
        OrgDetailsAct act = open(OrgDetailsAct.class, new Intent().putExtra("pid", pid).putExtra("menu", menu));
        waitFor(screen(act), shows);
        return act;
    }

    /** Taps the screen's action button, confirms, and waits for the screen to close. */
    private static void confirm(Activity act, int resultCode) {
        act.findViewById(R.id.orgDetailsBt).performClick();
        tapInDialog("确定");
        // The screen closes only after the request succeeds. The result code then tells the caller
        // what changed.
        waitUntil(act::isFinishing);
        assertEquals(resultCode, shadowOf(act).getResultCode());
    }

    @Test
    public void myOrganizationsLeaveJoinedRevokeAndDeleteCreated() {
        JSONObject me = volunteer("组织测甲", 3), joined = group("加入测试团", "2", "");
        // State 1 is the group in review and 3 the rejected one, which matches the actions below.
        // Membership status 2 makes me a joined member.
        JSONObject created = group("创建测试团", "1", me.getString("ID")), rejected = group("未通过测试团", "3", me.getString("ID"));
        member(joined, me, "2");
        logIn("personal", me.getString("PHONENUM"));
        ActivityController<MyOrganizationActivity> screen = Robolectric.buildActivity(MyOrganizationActivity.class).setup();
        MyOrganizationActivity act = screen.get();
        View[] pages = new View[2];
        // The fragment list is copied so the checks after destroy still see the same fragments.
        // The join-list fragment's view becomes page 0, and the other becomes page 1.
        List<Fragment> fragments = new ArrayList<>(act.getSupportFragmentManager().getFragments());
        for (Fragment f : fragments) if (f != null) pages[f instanceof MyJoinOrganization ? 0 : 1] = f.getView();

        waitFor(pages[0], "加入测试团");
        PullToRefreshListView joinedList = list(pages[0], R.id.org_listview);
        failPull(joinedList, "/app/user/myOrganizationList.do", true); // a failed pull-up ends, and the next one asks for page 2 again
        pull(joinedList, true);
        waitUntil(() -> "没有更多数据".equals(getTextOfLatestToast()));
        // With no more data, pull-up is switched off.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, field(joinedList, "mMode"));
        // Position 1 is the one joined group.
        inner(joinedList).performItemClick(null, 1, 0);
        Intent intent = nextStarted(OrgDetailsAct.class);
        assertEquals("add", intent.getStringExtra("menu"));
        OrgDetailsAct leave = details(intent.getStringExtra("pid"), "add", "退 出 团 体");
        // Leaving returns 311 and deletes the membership, so the list falls back to its empty
        // text.
        confirm(leave, 311);
        assertNull(membership(joined, me));
        waitFor(pages[0], "没有相关记录");

        // Created groups open the under-review screen: revoke the one in review, delete the rejected one.
        ((ViewPager) act.findViewById(R.id.myorganization_viewpager)).setCurrentItem(1);
        // Each row holds the group, the button text, and the STATE the action leaves: 4 after
        // revoking, 5 after deleting.
        Object[][] actions = {{created, "撤 销 团 体", "4"}, {rejected, "删 除 团 体", "5"}};
        for (int i = 0; i < 2; i++) {
            waitFor(pages[1], "创建测试团", "未通过测试团");
            // i + 1 opens the first row, then the second.
            inner(list(pages[1], R.id.org_listview)).performItemClick(null, i + 1, 0);
            intent = nextStarted(OrgDetailsEditAct.class);
            JSONObject org = (JSONObject) actions[i][0];
            assertEquals(org.getString("ID"), intent.getStringExtra("pid"));
            OrgDetailsEditAct edit = open(OrgDetailsEditAct.class, intent);
            waitFor(screen(edit), (String) actions[i][1]);
            // Both actions return 312 to the list.
            confirm(edit, 312);
            assertEquals(actions[i][2], org.getString("STATE"));
        }
        // The revoked group is reopened: its button still shows, but it leads to no request.
        OrgDetailsEditAct revoked = open(OrgDetailsEditAct.class, new Intent().putExtra("pid", created.getString("ID")).putExtra("menu", "create"));
        waitUntil(() -> revoked.findViewById(R.id.orgDetailsBt).isShown());
        revoked.findViewById(R.id.orgDetailsBt).performClick();
        tapInDialog("确定"); // a revoked group has no action: no request, so no HUD left open
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The list drops the deleted group and keeps the revoked one.
        waitUntil(() -> texts(pages[1]).contains("创建测试团") && !texts(pages[1]).contains("未通过测试团"));
        PullToRefreshListView createdList = list(pages[1], R.id.org_listview);
        // A failed refresh must not block the next one, and the renamed group then shows after a
        // successful pull-down.
        failPull(createdList, "/app/user/myOrganizationList.do", false);
        created.put("NAME", "创建测试团改");
        pull(createdList, false);
        waitFor(pages[1], "创建测试团改");

        // Closed, the pages no longer answer the bus.
        screen.pause().stop().destroy();
        for (Fragment f : fragments) if (f != null) assertFalse(EventBus.getDefault().isRegistered(f));
    }

    @Test
    public void joinAnOrganizationAndTheRefusals() {
        JSONObject me = volunteer("组织测乙", 0), org = group("可加入测试团", "2", "");
        member(org, volunteer("组织测丙", 7), "2");
        logIn("personal", me.getString("PHONENUM"));
        OrgDetailsAct join = details(org.getString("ID"), "other", "加 入 团 体");
        // The other volunteer's 7 hours and single membership show as 7小时 and ( 1 ).
        waitFor(screen(join), "可加入测试团", "7小时", "( 1 )");
        // A volunteer does not see the pending-applications entry.
        assertEquals(View.GONE, join.findViewById(R.id.pending).getVisibility());
        // Joining finishes with RESULT_CANCELED and leaves an application with status 1, awaiting
        // review.
        confirm(join, Activity.RESULT_CANCELED);
        assertEquals("申请已提交，请等待团体审核", getTextOfLatestToast());
        assertEquals("1", membership(org, me).getString("STATUS"));

        // The server refuses a volunteer whose profile is not complete: its message, then the profile screen.
        logIn("personal", volunteer("", 0).getString("PHONENUM"));
        OrgDetailsAct refused = details(org.getString("ID"), "other", "可加入测试团");
        refused.findViewById(R.id.orgDetailsBt).performClick();
        tapInDialog("确定");
        nextStarted(EditPersonMessageActivity.class);
        assertEquals("请先完善个人信息", getTextOfLatestToast());
        // On refusal the screen stays open.
        assertFalse(refused.isFinishing());

        // With no pid extra, the screen toasts and loads nothing.
        open(OrgDetailsAct.class, new Intent());
        assertEquals("数据传递异常,请退出后重试", getTextOfLatestToast());

        // For a visitor the action asks to log in, and its 登录 choice opens the login screen.
        SharePreferenceUtil.getInstance().setRole("visitor");
        details("12004", "other", "绿色家园环保社").findViewById(R.id.orgDetailsBt).performClick();
        tapInDialog("登录");
        nextStarted(LoginActivity.class);
    }

    /** A group reaches revoke, dissolve and delete on its own page, from the my tab's 团体信息. */
    @Test
    public void groupRevokesDissolvesOrDeletesItsOrganization() {
        // Each case holds the starting STATE, the button text, the STATE after the action, and its
        // toast. State 1 revokes, 2 dissolves and 3 deletes.
        Object[][] cases = {{"1", "撤 销 团 体", "4", "已撤销"}, {"2", "解 散 团 体", "4", "已解散"}, {"3", "删 除 团 体", "5", "已删除"}};
        for (Object[] c : cases) {
            JSONObject org = group("自有测试团" + c[0], (String) c[0], "");
            SharePreferenceUtil.getInstance().setRole("group");
            logIn("group", org.getString("USERNAME"));
            MainIndexAct main = Robolectric.buildActivity(MainIndexAct.class).setup().get();
            tap(main, R.id.tab_three);
            waitFor(screen(main), "团体信息");
            tap(main, R.id.person_ll_personinfo);
            Intent own = nextStarted(OrgDetailsAct.class);
            // Joins pid and menu into one string, so a failure shows both.
            assertEquals(org.getString("ID") + " create", own.getStringExtra("pid") + " " + own.getStringExtra("menu"));
            OrgDetailsAct act = open(OrgDetailsAct.class, own);
            waitFor(screen(act), (String) c[1]);
            act.findViewById(R.id.orgDetailsBt).performClick();
            tapInDialog("确定");
            waitUntil(() -> c[3].equals(getTextOfLatestToast()));
            assertEquals(c[2], org.getString("STATE"));
            // After the action, the group can no longer log in with its password.
            assertEquals("该团体已被撤销或删除", logIn("group", org.getString("USERNAME"), "123456").getMessage());
        }
    }

    @Test
    public void aGroupsActivitiesAndMembers() {
        logIn("personal", volunteer("组织测丁", 0).getString("PHONENUM"));
        OrgDetailsAct act = details("12001", "other", "阳光志愿服务队");
        act.findViewById(R.id.campaign).performClick();
        Intent intent = nextStarted(OrganizationCampaignActivity.class);
        assertEquals("12001", intent.getStringExtra("ID"));
        OrganizationCampaignActivity campaign = open(OrganizationCampaignActivity.class, intent);
        waitFor(screen(campaign), "社区环境清洁日");
        // Activities still under review are not listed.
        assertFalse(texts(screen(campaign)).contains("待审核的植树活动"));
        PullToRefreshListView rows = list(screen(campaign), R.id.listView);
        failPulls(rows, "/app/user/orgActivityList.do");
        pull(rows, true);
        waitUntil(() -> "没有更多数据".equals(getTextOfLatestToast()));
        inner(rows).performItemClick(null, 1, 0);
        intent = nextStarted(ActDetailsAct.class);
        // An activity opened from this list gets state 2, and its record belongs to 12001.
        assertEquals("2", intent.getStringExtra("state"));
        assertEquals("12001", server.store().activities.get(intent.getStringExtra("pid")).getString("ORGID"));

        act.findViewById(R.id.member).performClick();
        OrganizationMemberActivity members = open(OrganizationMemberActivity.class, nextStarted(OrganizationMemberActivity.class));
        waitFor(screen(members), "张志愿", "李红");
        PullToRefreshGridView grid = (PullToRefreshGridView) members.findViewById(R.id.listView);
        failPulls(grid, "/app/user/orgMemberList.do");
        pull(grid, true);
        waitUntil(() -> "没有更多数据".equals(getTextOfLatestToast()));
        // Position 1 opens a member's profile with the group id as OID, and that member's status
        // is 2.
        inner(grid).performItemClick(null, 1, 0);
        intent = nextStarted(PersonalActivity.class);
        assertEquals("12001", intent.getStringExtra("OID"));
        assertEquals("2", server.store().orgMembers.get("12001:" + intent.getStringExtra("PID")).getString("STATUS"));
    }

    @Test
    public void groupReviewsMembershipApplications() {
        JSONObject org = group("审核测试团", "2", ""), yes = volunteer("申请者甲", 2), no = volunteer("申请者乙", 1);
        member(org, yes, "1");
        member(org, no, "1");
        logIn("group", org.getString("USERNAME"));
        OrgDetailsAct act = details(org.getString("ID"), "other", "审核测试团");
        // Both applicants have status 1, so the count reads ( 2 ).
        assertEquals("( 2 )", text(act.findViewById(R.id.pending_number)));
        act.findViewById(R.id.pending).performClick();
        Intent intent = nextStarted(OrganizationPendingActivity.class);
        OrganizationPendingActivity pending = open(OrganizationPendingActivity.class, intent);
        ViewGroup rows = inner(list(screen(pending), R.id.listView));
        Object[][] decisions = {{"申请者甲", "同意", "已同意该申请"}, {"申请者乙", "拒绝", "已拒绝该申请"}};
        for (Object[] d : decisions) {
            waitFor(rows, (String) d[0]);
            // Finds the applicant's row by its text and taps its button, and the dialog then
            // offers agree or refuse.
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i)).contains((String) d[0])) rows.getChildAt(i).findViewById(R.id.button).performClick();
            }
            tapInDialog((String) d[1]);
            waitUntil(() -> d[2].equals(getTextOfLatestToast()) && !texts(rows).contains((String) d[0]));
        }
        // Agreeing sets status 2, and refusing removes the membership.
        assertEquals("2", membership(org, yes).getString("STATUS"));
        assertNull(membership(org, no));
        failPulls(list(screen(pending), R.id.listView), "/app/user/orgWaitReviewList.do");
        pull(list(screen(pending), R.id.listView), true);
        waitUntil(() -> "没有更多数据".equals(getTextOfLatestToast()));

        ((ViewGroup) pending.findViewById(R.id.xHeader)).getChildAt(0).performClick();
        // The header's first child closes the screen with result 411.
        assertEquals(411, shadowOf(pending).getResultCode());
        // The two screens were built separately, so the result is handed to the details screen
        // here. It then reloads its counts: none pending and one member.
        shadowOf(act).receiveResult(intent, 411, null);
        waitUntil(() -> "( 0 )".equals(text(act.findViewById(R.id.pending_number))));
        assertEquals("( 1 )", text(act.findViewById(R.id.member_number)));
    }
}
