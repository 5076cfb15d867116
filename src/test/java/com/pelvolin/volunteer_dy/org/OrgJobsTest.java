package com.pelvolin.volunteer_dy.org;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.personalenter.activity.ActDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.activity.EditPersonMessageActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.OrganizationCampaignActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.OrganizationMemberActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.OrganizationPendingActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.PersonalActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.MyOrganizationActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.OrgDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.activity.OrgDetailsEditAct;
import com.pelvolin.volunteer_dy.personalenter.fragment.MyCreateOrganization;
import com.pelvolin.volunteer_dy.personalenter.fragment.MyJoinOrganization;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** O1–O5: my organizations, details and the action the details choose. */
public class OrgJobsTest extends OrgCase {

    private static View page(MyOrganizationActivity act, Class<? extends Fragment> cls) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void myOrganizationsLeaveJoinedRevokeAndDeleteCreated() {
        JSONObject me = volunteer("组织测甲", 3);
        JSONObject joined = group("加入测试团", "2", "");
        JSONObject created = group("创建测试团", "1", me.getString("ID"));
        JSONObject rejected = group("未通过测试团", "3", me.getString("ID"));
        member(joined, me, "2");
        login("personal", me.getString("PHONENUM"));

        MyOrganizationActivity act = Robolectric.buildActivity(MyOrganizationActivity.class).setup().get();
        View joinedPage = page(act, MyJoinOrganization.class);
        waitUntil(() -> texts(joinedPage).contains("加入测试团"));
        printScreen("MyJoinOrganization", joinedPage);
        PullToRefreshListView joinedList = (PullToRefreshListView) joinedPage.findViewById(R.id.org_listview);
        joinedList.pullUp();
        waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, joinedList.getMode());
        joinedList.getRefreshableView().performItemClick(null, 1, 0);
        Intent details = nextStarted(OrgDetailsAct.class);
        assertEquals(joined.getString("ID"), details.getStringExtra("pid"));
        assertEquals("add", details.getStringExtra("menu"));

        OrgDetailsAct leave = open(OrgDetailsAct.class, details);
        waitUntil(() -> texts(leave.getWindow().getDecorView()).contains("退 出 团 体"));
        printScreen("OrgDetailsAct", leave.getWindow().getDecorView());
        leave.findViewById(R.id.orgDetailsBt).performClick();
        tapInDialog("确定");
        waitUntil(leave::isFinishing);
        assertEquals(311, shadowOf(leave).getResultCode());
        assertNull(membership(joined, me));
        waitUntil(() -> texts(joinedPage).contains("没有相关记录"));


        // Created: in review (revoke) and rejected (delete), both through the under-review screen.
        ((ViewPager) act.findViewById(R.id.myorganization_viewpager)).setCurrentItem(1);
        View createdPage = page(act, MyCreateOrganization.class);
        String[][] actions = {{"1", "撤 销 团 体", "4"}, {"2", "删 除 团 体", "5"}};
        for (String[] a : actions) {
            // The list reloads (EventBus) after each action; the revoked group stays listed.
            waitUntil(() -> texts(createdPage).contains("创建测试团") && texts(createdPage).contains("未通过测试团"));
            JSONObject org = a[0].equals("1") ? created : rejected;
            ((PullToRefreshListView) createdPage.findViewById(R.id.org_listview)).getRefreshableView()
                    .performItemClick(null, Integer.parseInt(a[0]), 0);
            Intent review = nextStarted(OrgDetailsEditAct.class);
            assertEquals(org.getString("ID"), review.getStringExtra("pid"));
            OrgDetailsEditAct edit = open(OrgDetailsEditAct.class, review);
            waitUntil(() -> texts(edit.getWindow().getDecorView()).contains(a[1]));
            printScreen("OrgDetailsEditAct", edit.getWindow().getDecorView());
            edit.findViewById(R.id.orgDetailsBt).performClick();
            tapInDialog("确定");
            waitUntil(edit::isFinishing);
            assertEquals(312, shadowOf(edit).getResultCode());
            assertEquals(a[2], org.getString("STATE"));
        }
        waitUntil(() -> !texts(createdPage).contains("未通过测试团"));
        // MyCreateOrganization never unregisters from EventBus: keep it from answering later tests' events.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (EventBus.getDefault().isRegistered(f)) EventBus.getDefault().unregister(f);
        }
    }

    @Test
    public void joinAnOrganizationAndTheRefusals() {
        JSONObject me = volunteer("组织测乙", 0);
        JSONObject org = group("可加入测试团", "2", "");
        member(org, volunteer("组织测丙", 7), "2");
        login("personal", me.getString("PHONENUM"));
        Intent intent = new Intent().putExtra("pid", org.getString("ID")).putExtra("menu", "other");

        OrgDetailsAct join = open(OrgDetailsAct.class, intent);
        waitUntil(() -> texts(join.getWindow().getDecorView()).contains("可加入测试团"));
        String shown = printScreen("OrgDetailsAct", join.getWindow().getDecorView());
        assertTrue(shown, shown.contains("可加入测试团") && shown.contains("7小时") && shown.contains("( 1 )"));
        assertEquals(View.GONE, join.findViewById(R.id.pending).getVisibility());
        join.findViewById(R.id.orgDetailsBt).performClick();
        tapInDialog("确定");
        waitUntil(join::isFinishing);
        assertEquals("申请已提交，请等待团体审核", ShadowToast.getTextOfLatestToast());
        assertEquals("1", membership(org, me).getString("STATUS"));

        // The server refuses a volunteer whose profile is not complete: the message, then the profile screen.
        login("personal", volunteer("", 0).getString("PHONENUM"));
        OrgDetailsAct refused = open(OrgDetailsAct.class, intent);
        waitUntil(() -> texts(refused.getWindow().getDecorView()).contains("可加入测试团"));
        refused.findViewById(R.id.orgDetailsBt).performClick();
        tapInDialog("确定");
        nextStarted(EditPersonMessageActivity.class);
        assertEquals("请先完善个人信息", ShadowToast.getTextOfLatestToast());
        assertTrue(!refused.isFinishing());

        // Without pid nothing is asked.
        open(OrgDetailsAct.class, new Intent());
        assertEquals("数据传递异常,请退出后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitorGetsTheLoginDialog() {
        com.android.mylibrary.utils.SharePreferenceUtil.getInstance().setStr3("visitor");
        OrgDetailsAct act = open(OrgDetailsAct.class, new Intent().putExtra("pid", "12004").putExtra("menu", "other"));
        waitUntil(() -> texts(act.getWindow().getDecorView()).contains("绿色家园环保社"));
        act.findViewById(R.id.orgDetailsBt).performClick();
        tapInDialog("登录");
        nextStarted(com.pelvolin.volunteer_dy.personalenter.activity.LoginActivity.class);
    }

    @Test
    public void groupDissolvesItsOrganization() {
        JSONObject org = group("解散测试团", "2", "");
        login("group", org.getString("USERNAME"));
        OrgDetailsAct act = open(OrgDetailsAct.class, new Intent().putExtra("pid", org.getString("ID")).putExtra("menu", "create"));
        waitUntil(() -> texts(act.getWindow().getDecorView()).contains("解 散 团 体"));
        act.findViewById(R.id.orgDetailsBt).performClick();
        tapInDialog("确定");
        waitUntil(act::isFinishing);
        assertEquals(312, shadowOf(act).getResultCode());
        assertEquals("4", org.getString("STATE"));
    }

    @Test
    public void aGroupsActivitiesAndMembers() {
        login("personal", volunteer("组织测丁", 0).getString("PHONENUM"));
        OrgDetailsAct act = open(OrgDetailsAct.class, new Intent().putExtra("pid", "12001").putExtra("menu", "other"));
        waitUntil(() -> texts(act.getWindow().getDecorView()).contains("阳光志愿服务队"));

        act.findViewById(R.id.campaign).performClick();
        Intent list = nextStarted(OrganizationCampaignActivity.class);
        assertEquals("12001", list.getStringExtra("ID"));
        OrganizationCampaignActivity campaign = open(OrganizationCampaignActivity.class, list);
        View screen = campaign.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("社区环境清洁日"));
        String shown = printScreen("OrganizationCampaignActivity", screen);
        assertTrue(shown, !shown.contains("待审核的植树活动") && !shown.contains("河道垃圾清理"));
        PullToRefreshListView rows = (PullToRefreshListView) campaign.findViewById(R.id.listView);
        rows.pullUp();
        waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        rows.getRefreshableView().performItemClick(null, 1, 0);
        Intent details = nextStarted(ActDetailsAct.class);
        assertEquals("2", details.getStringExtra("state"));
        assertEquals("12001", server.store().activities.get(details.getStringExtra("pid")).getString("ORGID"));

        act.findViewById(R.id.member).performClick();
        OrganizationMemberActivity members = open(OrganizationMemberActivity.class, nextStarted(OrganizationMemberActivity.class));
        waitUntil(() -> texts(members.getWindow().getDecorView()).contains("李红"));
        printScreen("OrganizationMemberActivity", members.getWindow().getDecorView());
        ((PullToRefreshGridView) members.findViewById(R.id.listView)).getRefreshableView().performItemClick(null, 0, 0);
        Intent home = nextStarted(PersonalActivity.class);
        assertEquals("12001", home.getStringExtra("OID"));
        assertEquals("2", membership(server.store().orgs.get("12001"), server.store().volunteers.get(home.getStringExtra("PID"))).getString("STATUS"));
    }

    @Test
    public void groupReviewsMembershipApplications() {
        JSONObject org = group("审核测试团", "2", "");
        JSONObject yes = volunteer("申请者甲", 2), no = volunteer("申请者乙", 1);
        member(org, yes, "1");
        member(org, no, "1");
        login("group", org.getString("USERNAME"));
        OrgDetailsAct act = open(OrgDetailsAct.class, new Intent().putExtra("pid", org.getString("ID")).putExtra("menu", "other"));
        waitUntil(() -> texts(act.getWindow().getDecorView()).contains("审核测试团"));
        assertEquals(View.VISIBLE, act.findViewById(R.id.pending).getVisibility());
        assertEquals("( 2 )", ((TextView) act.findViewById(R.id.pending_number)).getText().toString());

        act.findViewById(R.id.pending).performClick();
        Intent intent = nextStarted(OrganizationPendingActivity.class);
        assertEquals(org.getString("ID"), intent.getStringExtra("ID"));
        OrganizationPendingActivity pending = open(OrganizationPendingActivity.class, intent);
        View screen = pending.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("申请者甲") && texts(screen).contains("申请者乙"));
        printScreen("OrganizationPendingActivity", screen);
        String[][] decisions = {{"申请者甲", "" + R.id.pick_photo_camera, "已同意该申请"}, {"申请者乙", "" + R.id.pick_photo_album, "已拒绝该申请"}};
        for (String[] d : decisions) {
            View row = rowOf(pending.findViewById(R.id.listView), d[0]);
            row.findViewById(R.id.button).performClick();
            idle();
            ShadowDialog.getLatestDialog().findViewById(Integer.parseInt(d[1])).performClick();
            waitUntil(() -> d[2].equals(ShadowToast.getTextOfLatestToast()) && !texts(screen).contains(d[0]));
        }
        assertEquals("2", membership(org, yes).getString("STATUS"));
        assertNull(membership(org, no));

        ((ViewGroup) pending.findViewById(R.id.xHeader)).getChildAt(0).performClick();
        assertEquals(411, shadowOf(pending).getResultCode());
        shadowOf(act).receiveResult(intent, 411, null);
        waitUntil(() -> "( 0 )".equals(((TextView) act.findViewById(R.id.pending_number)).getText().toString()));
        assertEquals("( 1 )", ((TextView) act.findViewById(R.id.member_number)).getText().toString());
    }

    /** The list row (child of the list) that shows the text. */
    private static View rowOf(View list, String text) {
        ViewGroup rows = ((PullToRefreshListView) list).getRefreshableView();
        for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        throw new AssertionError("no row " + text);
    }
}
