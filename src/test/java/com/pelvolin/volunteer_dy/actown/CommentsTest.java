/*
 * Exercises an activity's comment screens against the store behind `server`. Comments are seeded
 * straight into the store's comments map. The details, comment list, submit and report screens are
 * then opened in turn from the intents each one starts, and the store is checked after every
 * action. `comment` stores one comment with a fixed creation time and returns its new id, and
 * `list` reaches the inner ListView of the pull-to-refresh list. The first test takes one
 * volunteer through reading, paging, posting, deleting and reporting; the second covers a group
 * and an incomplete profile.
 */
package com.pelvolin.volunteer_dy.actown;

import android.content.Intent;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** P10–P13: an activity's comments; posting, deleting and reporting one. */
public class CommentsTest extends OwnTestCase {

    private static String comment(String act, String vol, String text) {
        // Each comment gets its own key from nextId; all of them share one CREATETIME.
        String id = server.store().nextId();
        server.store().comments.put(id, new JSONObject().fluentPut("ID", id).fluentPut("ACTID", act).fluentPut("VOLID", vol)
                .fluentPut("CONTENT", text).fluentPut("CREATETIME", "2024-05-20 10:00:00"));
        return id;
    }

    private static ListView list(ActCommentActivity a) {
        return inner(((PullToRefreshListView) a.findViewById(R.id.listView)));
    }

    @Test
    public void readPostDeleteAndReportComments() {
        String me = logIn("personal", "13800000001");
        String act = newAct("12001", "2", "2");
        // Makes 21 comments by 11002: 20 numbered ones, then other. That is one more than the
        // first page of 20, so the list needs a second page.
        for (int i = 1; i <= 20; i++) comment(act, "11002", "第" + i + "条");
        String other = comment(act, "11002", "很有意义的活动");

        ActDetailsAct details = Robolectric.buildActivity(ActDetailsAct.class, new Intent().putExtra("pid", act)).setup().get();
        tap(details, R.id.comment);
        ActCommentActivity screen = Robolectric.buildActivity(ActCommentActivity.class, nextStarted(ActCommentActivity.class)).setup().get();
        ListView list = list(screen);
        // The first page holds 20 rows; row 0 is the last comment added, by 李红, and offers report
        // but not delete because it is not the viewer's.
        waitUntil(() -> count(list) == 20);
        String first = rowTexts(row(list, 0));
        assertTrue(first, first.contains("李红 | ") && first.contains("很有意义的活动") && first.contains("举报") && !first.contains("删除"));
        PullToRefreshListView pull = (PullToRefreshListView) screen.findViewById(R.id.listView);
        failPull(pull, "/app/activity/viewActComments.do", true); // a failed pull-up ends, and the next one asks for page 2 again
        pull(pull, true);
        waitUntil(() -> count(list) == 21);
        // The second page adds the one remaining comment, 第1条.
        assertTrue(rowTexts(row(list, 20)).contains("第1条"));
        pull(pull, true);
        waitUntil(() -> "没有更多数据".equals(getTextOfLatestToast()));

        // P11: post a comment; blank text is refused by the screen
        tap(screen, R.id.comment_img_button);
        SubmitCommentActivity submit = Robolectric.buildActivity(SubmitCommentActivity.class, nextStarted(SubmitCommentActivity.class)).setup().get();
        type(submit, R.id.comment, "   ");
        tap(submit, R.id.submit_bt);
        // Text made only of spaces is refused at once with a toast, and the screen stays open.
        assertEquals("评论内容不可为空", getTextOfLatestToast());
        type(submit, R.id.comment, "我也来参加");
        tap(submit, R.id.submit_bt);
        waitUntil(submit::isFinishing);
        assertEquals("评论成功", getTextOfLatestToast());
        JSONObject mine = server.store().comments.values().stream().filter(c -> c.getString("CONTENT").equals("我也来参加")).findFirst().get();
        // The new comment is stored with the logged-in volunteer's id followed by this activity's
        // id.
        assertEquals(me + act, mine.getString("VOLID") + mine.getString("ACTID"));

        // back on the list it reloads; P12: my own comment shows delete, confirmed in a dialog
        screen.onResume();
        waitUntil(() -> rowTexts(row(list, 0)).contains("我也来参加"));
        assertTrue(tap(row(list, 0), "删除"));
        tapInDialog("确定");
        // After the confirmed delete, row 0 goes back to other's comment and the store no longer
        // holds the deleted one.
        waitUntil(() -> "删除成功".equals(getTextOfLatestToast()) && rowTexts(row(list, 0)).contains("很有意义的活动"));
        assertNull(server.store().comments.get(mine.getString("ID")));

        // P13: report the other volunteer's comment; blank text refused
        assertTrue(tap(row(list, 0), "举报"));
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, nextStarted(ReportActivity.class)).setup().get();
        assertEquals("提 交 举 报", text(report.findViewById(R.id.submit_bt)));
        tap(report, R.id.submit_bt);
        assertEquals("评论内容不可为空", getTextOfLatestToast());
        type(report, R.id.comment, "内容不实");
        tap(report, R.id.submit_bt);
        waitUntil(report::isFinishing);
        assertEquals("举报成功，我们会尽快处理", getTextOfLatestToast());
        // The report is stored with the comment id in CID, the reporter's VOLID and the text.
        assertTrue(server.store().reports.stream().anyMatch(r -> (r.getString("CID") + r.getString("VOLID") + r.getString("CONTENT")).equals(other + me + "内容不实")));
    }

    @Test
    public void groupHasNoCommentActionsAndIncompleteProfileIsRefused() {
        String act = newAct("12001", "2", "2");
        comment(act, "11002", "好活动");
        logIn("group", "team01");
        // Opened straight with aid, without going through the details screen.
        ActCommentActivity screen = Robolectric.buildActivity(ActCommentActivity.class, new Intent().putExtra("aid", act)).setup().get();
        waitUntil(() -> count(list(screen)) == 1);
        assertFalse(screen.findViewById(R.id.comment_img_button).isShown());
        // A group gets no post button, and its rows show neither report nor delete.
        assertFalse(rowTexts(row(list(screen), 0)).matches(".*(举报|删除).*"));

        logIn("personal", "13800000004");
        SubmitCommentActivity submit = Robolectric.buildActivity(SubmitCommentActivity.class, new Intent().putExtra("aid", act)).setup().get();
        type(submit, R.id.comment, "评论");
        tap(submit, R.id.submit_bt);
        nextStarted(EditPersonMessageActivity.class);
        assertEquals("请先完善个人信息", getTextOfLatestToast());
        // The incomplete profile is sent to EditPersonMessageActivity with a toast, and the
        // activity still has its single comment.
        assertEquals(1, server.store().comments.values().stream().filter(c -> c.getString("ACTID").equals(act)).count());
    }
}
