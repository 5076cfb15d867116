/*
 * Checks the notice screens against the test server: the message list split into three tabs, with
 * paging and an unread colour. It also covers the details screen, which marks a notice read and
 * jumps by the notice's kind and its activity, and a JPush notification-opened broadcast. Notices
 * are written straight into the server store for a fresh volunteer, addressed to V plus the
 * volunteer id. Screens are built from the intents the app starts, taken in order with
 * nextStarted.
 */
package com.pelvolin.volunteer_dy.my;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.SharePreferenceUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.personalenter.activity.ActDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.activity.ActDetailsEditActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.LoginActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.MessageDetailActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.MyMessageActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.OrgDetailsAct;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M1–M3: notices by kind, a notice's details and its jump, a push notification opened. */
public class MessagesTest extends MyTestCase {

    /**
     * Starts the details screen for a notice id and returns its window without waiting for the
     * load.
     */
    private static View open(String nid) {
        return Robolectric.buildActivity(MessageDetailActivity.class, new Intent().putExtra("nid", nid)).setup().get()
                .getWindow().getDecorView();
    }

    /** The details screen once the notice's text shows. */
    private static View detail(String nid) {
        View root = open(nid);
        // The stored notice's MSG appearing is the sign that the details request has answered.
        waitUntil(() -> texts(root).contains(server.store().notices.get(nid).getString("MSG")));
        return root;
    }

    @Test
    public void noticesByKindWithPagingAndReadFlag() {
        JSONObject v = freshVolunteer("13955500011");
        AtomicReference<Object> joined = new AtomicReference<>();
        // Both the value and the error set the reference, so the wait ends however the request
        // turns out.
        ApiService.getInstance().getOrgDetailsMethod("12004", 0, "t").subscribe(joined::set, joined::set);
        waitUntil(() -> joined.get() != null); // the server writes an "org" notice for the application
        // 21 act notices, one more than a page of 20.
        for (int i = 0; i < 21; i++) server.store().notice("V" + v.getString("ID"), "act", "13001", "活动消息" + i);

        // Opens the message screen from the my tab's message row.
        MyCentreTest.my(MyCentreTest.main()).findViewById(R.id.person_ll_mymessage).performClick();
        View root = Robolectric.buildActivity(MyMessageActivity.class, nextStarted(MyMessageActivity.class)).setup().get()
                .getWindow().getDecorView();
        ViewPager pager = (ViewPager) root.findViewById(R.id.mymessage_viewpager);
        // The first tab has no notices in the store, so it shows the empty text.
        waitUntil(() -> texts(shown(pager)).contains("暂无记录")); // no store notices
        assertTrue(printScreen("MyMessageActivity", root).contains("商家消息 | 活动消息 | 团队消息"));

        // Switching without animation lets shown find the page straight away.
        pager.setCurrentItem(1, false);
        waitUntil(() -> texts(shown(pager)).contains("活动消息20"));
        PullToRefreshListView acts = (PullToRefreshListView) shown(pager).findViewById(R.id.mymessage_listview);
        // 20 rows plus the list's header.
        assertEquals(20 + 1, inner(acts).getCount());
        failPull(acts, "/app/user/messageNoticeList.do", true); // a failed pull-up ends, and the next one asks for page 2 again
        pull(acts, true);
        // mRefreshing is read by reflection to tell when the pull has ended.
        waitUntil(() -> !(Boolean) field(acts, "mRefreshing"));
        // The second request brings the 21st notice.
        assertEquals(21 + 1, inner(acts).getCount());

        pager.setCurrentItem(2, false);
        // This tab holds the notice the join request wrote above.
        waitUntil(() -> texts(shown(pager)).contains("您已申请加入团体“绿色家园环保社”，请等待审核"));
        PullToRefreshListView orgs = (PullToRefreshListView) shown(pager).findViewById(R.id.mymessage_listview);
        // Child 1 is the first row after the header.
        TextView row = (TextView) inner(orgs).getChildAt(1).findViewById(R.id.message_content);
        assertEquals(0xFF333333, row.getCurrentTextColor()); // unread
        inner(orgs).performItemClick(null, 1, 0);
        String nid = nextStarted(MessageDetailActivity.class).getStringExtra("nid");
        // Clicking a row only starts the details screen; the read flag stays 0 until that screen
        // loads.
        assertEquals("0", server.store().notices.get(nid).getString("SFCK"));

        // M2: the details mark it read; the jump opens the organization
        View d = detail(nid);
        // Loading the details sets SFCK to 1.
        assertEquals("1", server.store().notices.get(nid).getString("SFCK"));
        TextView jump = (TextView) d.findViewById(R.id.jump);
        assertEquals("进入该团队详情", jump.getText().toString().trim());
        jump.performClick();
        Intent org = nextStarted(OrgDetailsAct.class);
        // The jump passes the organization id and menu other.
        assertEquals("12004 other", org.getStringExtra("pid") + " " + org.getStringExtra("menu"));
    }

    /** The page the pager shows (its children are not kept in tab order). */
    private static View shown(ViewPager pager) {
        // Only the current page's left edge equals the pager's scroll offset; with page width W,
        // tab 2 is shown when scrollX is 2W.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) return page;
        }
        // Fails when no child lines up with the scroll offset.
        throw new AssertionError("no page shown");
    }

    /**
     * One notice for each jump case: activities 13001, 13009 and 13007, plus a store notice, each
     * opened and its jump checked.
     */
    @Test
    public void jumpsByActivityStateAndRefusals() {
        JSONObject v = freshVolunteer("13955500012");
        String to = "V" + v.getString("ID");
        String published = server.store().notice(to, "act", "13001", "已发布的活动").getString("NID");
        String revoked = server.store().notice(to, "act", "13009", "已撤销的活动").getString("NID");
        String review = server.store().notice(to, "act", "13007", "审核中的活动").getString("NID");
        String store = server.store().notice(to, "store", "16001", "消费积分").getString("NID");

        // This activity's jump opens the details screen with menu fxList.
        detail(published).findViewById(R.id.jump).performClick();
        Intent act = nextStarted(ActDetailsAct.class);
        assertEquals("13001 fxList", act.getStringExtra("pid") + " " + act.getStringExtra("menu"));
        // This activity's jump gives the withdrawn toast.
        detail(revoked).findViewById(R.id.jump).performClick();
        assertEquals("该活动已被撤销", ShadowToast.getTextOfLatestToast().trim());
        // This one opens the review screen with menu myList.
        detail(review).findViewById(R.id.jump).performClick();
        assertEquals("myList", nextStarted(ActDetailsEditActivity.class).getStringExtra("menu"));
        // Store notices have no jump to show.
        assertFalse(detail(store).findViewById(R.id.jump).isShown());

        open("18001"); // another volunteer's notice: the server refuses, the app sends to login
        nextStarted(LoginActivity.class);
    }

    /**
     * The notification-opened broadcast starts the details screen while a user is logged in, and
     * starts nothing once the session is cleared to visitor.
     */
    @Test
    public void pushNotificationOpensTheNoticeOnlyWhenLoggedIn() {
        JSONObject v = freshVolunteer("13955500013");
        String nid = server.store().notice("V" + v.getString("ID"), "act", "13001", "推送消息").getString("NID");
        // setPackage limits delivery to the app's own package; EXTRA_EXTRA carries the notice id
        // as JSON.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"NID\":\"" + nid + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        idle();
        Intent opened = nextStarted(MessageDetailActivity.class);
        assertEquals(nid, opened.getStringExtra("nid"));
        // Starting an activity from a receiver's context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(texts(detail(nid)).contains("推送消息"));

        // With the saved session cleared and the role set to visitor, the same broadcast must
        // start nothing.
        SharePreferenceUtil.getInstance().clear();
        SharePreferenceUtil.getInstance().setRole("visitor");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
