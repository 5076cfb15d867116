/*
 * Exercises the training tab's video grid, the video screen and the my-training list under
 * Robolectric against the test server. It logs in as a fresh volunteer whose record is then
 * checked for watched videos. The browsing test seeds extra videos and removes them in a finally
 * block. The watch helper opens a video and waits until its description has loaded before checking
 * the title.
 */
package com.pelvolin.volunteer_dy.news;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelvolin.volunteer_dy.AppTestCase;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.personalenter.activity.MainIndexAct;
import com.pelvolin.volunteer_dy.personalenter.activity.MyTrainActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** T1–T3: training videos with banner and paging, watching one, and my training list. */
public class TrainTest extends AppTestCase {

    /** A fresh volunteer with a complete profile, logged in through the app's ApiService. */
    private static JSONObject logInFreshVolunteer(String phone) {
        // Copies a full volunteer under the given phone and logs in with it. Later checks read
        // TRAINS from the returned record.
        JSONObject v = copyVolunteer(phone);
        logIn("personal", phone);
        return v;
    }

    private static VideoActivity watch(Intent open, String name) {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, open).setup().get();
        // An empty description means the video details have not arrived yet.
        waitUntil(() -> texts(video.findViewById(R.id.info_video)).length() > 0);
        assertTrue(texts(video.findViewById(R.id.video_player_item_1)).contains(name));
        return video;
    }

    @Test
    public void browseWatchAndFindInMyTraining() {
        // 17 more videos, so the grid has a second page.
        for (int i = 0; i < 17; i++) {
            // The ids run from 95100 to 95116, and the finally block removes them by their "95"
            // prefix.
            JSONObject row = JSONObject.parseObject("{PICURL:'',RESOURCE_URL:'',DETAIL:'',HEADER:'0'}");
            row.put("ID", "9" + (5100 + i));
            row.put("NAME", "补充课程" + i);
            server.store().videos.put(row.getString("ID"), row);
        }
        try {
            JSONObject me = logInFreshVolunteer("13912346001");
            MainIndexAct main = Robolectric.buildActivity(MainIndexAct.class).setup().get();
            main.findViewById(R.id.tab_five).performClick();
            idle();
            Fragment train = main.getSupportFragmentManager().findFragmentByTag("mTrain");
            GridView grid = (GridView) train.getView().findViewById(R.id.gv_view);
            // The adapter may still be null before the first response, so it is checked before
            // counting. Page 1 shows 20 of the 21 videos.
            waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 20);
            View banner = train.getView().findViewById(R.id.cbanner);
            assertEquals(View.VISIBLE, banner.getVisibility());
            printScreen("FragmentTrain", train.getView());

            PullToRefreshScrollView scroll = (PullToRefreshScrollView) train.getView().findViewById(R.id.scrollView);
            failPull(scroll, "/app/train_video_list.do", true); // a failed pull-up ends, and the next one asks for page 2 again
            pull(scroll, true);
            // Page 2 holds the 21st video.
            waitUntil(() -> grid.getAdapter().getCount() == 21);
            pull(scroll, true);
            waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
            pull(scroll, false);
            // Pull-down reloads only page 1, which brings the grid back to 20.
            waitUntil(() -> grid.getAdapter().getCount() == 20);

            // Watch the third video, then the first one.
            grid.performItemClick(null, 2, 0);
            Intent open = nextStarted(VideoActivity.class);
            // Position 2 is the third video, id 15003.
            assertEquals("15003", open.getStringExtra("PID"));
            VideoActivity video = watch(open, "社区服务技巧");
            // The description is joined from parts with " | ". Dropping the separators leaves the
            // plain text to compare.
            assertEquals("如何与社区居民有效沟通。", texts(video.findViewById(R.id.info_video)).replace(" | ", ""));
            View player = ((android.view.ViewGroup) video.findViewById(R.id.video_player_item_1)).getChildAt(0);
            // The player gets the server's base URL joined to the video's relative path.
            assertEquals(server.baseUrl() + "/static/video3.mp4", shadowOf((VideoView) player).getVideoURIString());
            grid.performItemClick(null, 0, 0);
            watch(nextStarted(VideoActivity.class), "志愿服务基础知识");
            // Watching records both ids on the volunteer, with 15001 first although it was watched
            // second.
            assertEquals("[\"15001\",\"15003\"]", me.getJSONArray("TRAINS").toJSONString());

            // My training lists them, newest first; a tap plays it again.
            main.findViewById(R.id.tab_three).performClick();
            idle();
            Fragment my = main.getSupportFragmentManager().findFragmentByTag("mMy");
            my.getView().findViewById(R.id.person_ll_train).performClick();
            MyTrainActivity mine = Robolectric.buildActivity(MyTrainActivity.class, nextStarted(MyTrainActivity.class)).setup().get();
            PullToRefreshListView list = (PullToRefreshListView) mine.findViewById(R.id.listView);
            // The count is 3 for two watched videos, and position 2 opens the second one listed,
            // 15003.
            waitUntil(() -> inner(list).getAdapter().getCount() == 3);
            assertTrue(printScreen("MyTrainActivity", list).contains("志愿服务基础知识 | 社区服务技巧"));
            inner(list).performItemClick(null, 2, 0);
            assertEquals("15003", nextStarted(VideoActivity.class).getStringExtra("PID"));

            // With 21 watched videos the list pages: 20 rows, then one more on pull-up.
            me.put("TRAINS", new JSONArray(new java.util.ArrayList<>(server.store().videos.keySet())));
            pull(list, false);
            waitUntil(() -> inner(list).getAdapter().getCount() == 21);
            failPulls(list, "/app/user/myTrainList.do");
            pull(list, true);
            // Page 2 adds the last watched video.
            waitUntil(() -> inner(list).getAdapter().getCount() == 22);
        } finally {
            server.store().videos.keySet().removeIf(id -> id.startsWith("95"));
        }
    }

    @Test
    public void videoWithoutIdOrWithUnknownId() {
        JSONObject me = logInFreshVolunteer("13912346002");
        // Without a PID, the screen loads no details.
        VideoActivity none = Robolectric.buildActivity(VideoActivity.class).setup().get();
        idle();
        assertEquals("", texts(none.findViewById(R.id.info_video)));

        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("PID", "99999");
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, unknown).setup().get();
        // The progress dialog closes once the request for the unknown id ends.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", texts(video.findViewById(R.id.info_video)));
        // The unknown id adds nothing to the volunteer's TRAINS.
        assertEquals(0, me.getJSONArray("TRAINS").size());
    }
}
