package com.pelvolin.volunteer_dy.actown;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.personalenter.activity.ActCommentActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.ActDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.activity.EditPersonMessageActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.ReportActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.SubmitCommentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** P10–P13: an activity's comments, posting, deleting and reporting one. */
public class CommentsTest extends OwnTestCase {

    private static String comment(String actId, String volId, String text) {
        JSONObject c = new JSONObject(true);
        c.put("ID", server.store().nextId());
        c.put("ACTID", actId);
        c.put("VOLID", volId);
        c.put("CONTENT", text);
        c.put("CREATETIME", "2024-05-20 10:00:00");
        server.store().comments.put(c.getString("ID"), c);
        return c.getString("ID");
    }

    private static ListView rows(ActCommentActivity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.listView)).getRefreshableView();
    }

    /** The texts of data row i (the list has one header row). */
    private static String row(ActCommentActivity screen, int i) {
        ListView list = rows(screen);
        return texts(list.getAdapter().getView(i + 1, null, list));
    }

    @Test
    public void readPostDeleteAndReportComments() {
        String me = login("personal", "13800000001");
        String act = newAct("12001", "2", "2");
        for (int i = 1; i <= 20; i++) comment(act, "11002", "第" + i + "条");
        String other = comment(act, "11002", "很有意义的活动");

        ActDetailsAct details = Robolectric.buildActivity(ActDetailsAct.class,
                new Intent().putExtra("pid", act).putExtra("menu", "itemList").putExtra("state", "2")).setup().get();
        waitUntil(() -> details.findViewById(R.id.act_title) != null && ((android.widget.TextView) details.findViewById(R.id.act_title)).getText().length() > 0);
        details.findViewById(R.id.comment).performClick();
        ActCommentActivity list = Robolectric.buildActivity(ActCommentActivity.class, nextStarted(ActCommentActivity.class)).setup().get();
        waitUntil(() -> rows(list).getAdapter().getCount() == 21);
        String first = row(list, 0);
        assertTrue(first, first.contains("李红") && first.contains("很有意义的活动") && first.contains("举报") && !first.contains("删除"));

        // paging: page 2 holds the 21st (oldest) comment; page 3 is empty
        ((PullToRefreshListView) list.findViewById(R.id.listView)).pullUp();
        waitUntil(() -> rows(list).getAdapter().getCount() == 22);
        assertTrue(row(list, 20).contains("第1条"));
        ((PullToRefreshListView) list.findViewById(R.id.listView)).pullUp();
        waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));

        // P11: post a comment; empty text is refused by the screen
        list.findViewById(R.id.comment_img_button).performClick();
        Intent submitIntent = nextStarted(SubmitCommentActivity.class);
        assertEquals(act, submitIntent.getStringExtra("aid"));
        SubmitCommentActivity submit = Robolectric.buildActivity(SubmitCommentActivity.class, submitIntent).setup().get();
        ((EditText) submit.findViewById(R.id.comment)).setText("   ");
        submit.findViewById(R.id.submit_bt).performClick();
        assertEquals("评论内容不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) submit.findViewById(R.id.comment)).setText("我也来参加");
        submit.findViewById(R.id.submit_bt).performClick();
        waitUntil(submit::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        JSONObject mine = server.store().comments.values().stream()
                .filter(c -> c.getString("ACTID").equals(act) && c.getString("CONTENT").equals("我也来参加")).findFirst().get();
        assertEquals(me, mine.getString("VOLID"));

        // back on the list: it reloads; my own comment shows delete
        list.onResume();
        waitUntil(() -> rows(list).getAdapter().getCount() == 22 && row(list, 0).contains("我也来参加"));
        assertTrue(row(list, 0).contains("删除"));

        // P12: delete it after confirming
        ListView lv = rows(list);
        View mineRow = lv.getAdapter().getView(1, null, lv);
        find(mineRow, "删除").performClick();
        tapDialog("确定");
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store().comments.get(mine.getString("ID")));
        waitUntil(() -> rows(list).getAdapter().getCount() == 21 && row(list, 0).contains("很有意义的活动"));

        // P13: report the other volunteer's comment; empty text refused
        find(lv.getAdapter().getView(1, null, lv), "举报").performClick();
        Intent reportIntent = nextStarted(ReportActivity.class);
        assertEquals(other, reportIntent.getStringExtra("aid"));
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, reportIntent).setup().get();
        assertTrue(texts(report.getWindow().getDecorView()).contains("提 交 举 报"));
        report.findViewById(R.id.submit_bt).performClick();
        assertEquals("评论内容不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.comment)).setText("内容不实");
        report.findViewById(R.id.submit_bt).performClick();
        waitUntil(report::isFinishing);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().reports.stream().anyMatch(r -> r.getString("CID").equals(other)
                && r.getString("VOLID").equals(me) && r.getString("CONTENT").equals("内容不实")));
    }

    @Test
    public void groupSeesNoCommentActionsAndIncompleteProfileIsRefused() {
        String act = newAct("12001", "2", "2");
        comment(act, "11002", "好活动");
        login("group", "team01");
        ActCommentActivity list = Robolectric.buildActivity(ActCommentActivity.class, new Intent().putExtra("aid", act)).setup().get();
        waitUntil(() -> rows(list).getAdapter().getCount() == 1);
        assertEquals(View.GONE, list.findViewById(R.id.comment_img_button).getVisibility());
        assertFalse(row(list, 0).contains("举报"));
        assertFalse(row(list, 0).contains("删除"));

        // a volunteer without a complete profile: the server refuses and the profile screen opens
        login("personal", "13800000004");
        SubmitCommentActivity submit = Robolectric.buildActivity(SubmitCommentActivity.class, new Intent().putExtra("aid", act)).setup().get();
        ((EditText) submit.findViewById(R.id.comment)).setText("评论");
        submit.findViewById(R.id.submit_bt).performClick();
        nextStarted(EditPersonMessageActivity.class);
        assertEquals("请先完善个人信息", ShadowToast.getTextOfLatestToast());
        assertFalse(submit.isFinishing());
        assertEquals(1, server.store().comments.values().stream().filter(c -> c.getString("ACTID").equals(act)).count());
    }
}
