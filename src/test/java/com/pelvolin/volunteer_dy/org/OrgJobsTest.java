package com.pelvolin.volunteer_dy.org;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.personalenter.activity.MyOrganizationActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.OrgDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.activity.OrgDetailsEditAct;
import com.pelvolin.volunteer_dy.personalenter.fragment.MyCreateOrganization;
import com.pelvolin.volunteer_dy.personalenter.fragment.MyJoinOrganization;

import org.junit.Test;
import org.robolectric.Robolectric;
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
    public void myOrganizationsLeaveJoinedAndRevokeCreated() {
        JSONObject me = volunteer("组织测甲", 3);
        JSONObject joined = group("加入测试团", "2", "");
        JSONObject created = group("创建测试团", "1", me.getString("ID"));
        member(joined, me, "2");
        login("personal", me.getString("PHONENUM"));

        MyOrganizationActivity act = Robolectric.buildActivity(MyOrganizationActivity.class).setup().get();
        View joinedPage = page(act, MyJoinOrganization.class);
        waitUntil(() -> texts(joinedPage).contains("加入测试团"));
        printScreen("MyJoinOrganization", joinedPage);
        ((PullToRefreshListView) joinedPage.findViewById(R.id.org_listview)).getRefreshableView().performItemClick(null, 1, 0);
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

        ((ViewPager) act.findViewById(R.id.myorganization_viewpager)).setCurrentItem(1);
        View createdPage = page(act, MyCreateOrganization.class);
        waitUntil(() -> texts(createdPage).contains("创建测试团"));
        ((PullToRefreshListView) createdPage.findViewById(R.id.org_listview)).getRefreshableView().performItemClick(null, 1, 0);
        Intent review = nextStarted(OrgDetailsEditAct.class);
        assertEquals(created.getString("ID"), review.getStringExtra("pid"));

        OrgDetailsEditAct revoke = open(OrgDetailsEditAct.class, review);
        waitUntil(() -> texts(revoke.getWindow().getDecorView()).contains("撤 销 团 体"));
        printScreen("OrgDetailsEditAct", revoke.getWindow().getDecorView());
        revoke.findViewById(R.id.orgDetailsBt).performClick();
        tapInDialog("确定");
        waitUntil(revoke::isFinishing);
        assertEquals(312, shadowOf(revoke).getResultCode());
        assertEquals("4", created.getString("STATE"));
    }

    @Test
    public void joinAnOrganizationAndTheRefusals() {
        JSONObject me = volunteer("组织测乙", 0);
        JSONObject org = group("可加入测试团", "2", "");
        member(org, volunteer("组织测丙", 7), "2");
        login("personal", me.getString("PHONENUM"));
        Intent intent = new Intent().putExtra("pid", org.getString("ID")).putExtra("menu", "other");

        OrgDetailsAct join = open(OrgDetailsAct.class, intent);
        waitUntil(() -> texts(join.getWindow().getDecorView()).contains("加 入 团 体"));
        String shown = printScreen("OrgDetailsAct", join.getWindow().getDecorView());
        assertTrue(shown, shown.contains("可加入测试团") && shown.contains("7小时") && shown.contains("( 1 )"));
        assertEquals(View.GONE, join.findViewById(R.id.pending).getVisibility());
        join.findViewById(R.id.orgDetailsBt).performClick();
        tapInDialog("确定");
        waitUntil(join::isFinishing);
        assertEquals("申请已提交，请等待团体审核", ShadowToast.getTextOfLatestToast());
        assertEquals("1", membership(org, me).getString("STATUS"));

        // The server refuses a second application: the message is shown and the screen stays.
        OrgDetailsAct again = open(OrgDetailsAct.class, intent);
        waitUntil(() -> texts(again.getWindow().getDecorView()).contains("加 入 团 体"));
        again.findViewById(R.id.orgDetailsBt).performClick();
        tapInDialog("确定");
        waitUntil(() -> "您已申请或已加入该团体".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!again.isFinishing());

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
}
