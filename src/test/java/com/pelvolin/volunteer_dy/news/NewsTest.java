/*
 * Drives the main screen's news tabs and the article screen under Robolectric against the test
 * server, and checks a category's tabs, banner, paged list, reloading, article detail, share
 * dialog and the article screen's error toasts. The paging test seeds extra articles into the
 * server store first and always deletes them in a finally block. Every step waits on polled
 * conditions because the screens load asynchronously.
 */
package com.pelvolin.volunteer_dy.news;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelvolin.volunteer_dy.AppTestCase;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.personalenter.activity.ArticleInfoAct;
import com.pelvolin.volunteer_dy.personalenter.activity.MainIndexAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N1–N4: news tabs, a category's banner and paged list, an article and sharing it. */
public class NewsTest extends AppTestCase {

    /** The tab page of a category, once its view exists. */
    private static Fragment page(MainIndexAct main, String code) {
        // Finds the tabs' host fragment by its tag, then polls its child fragments for the one
        // whose "pid" argument matches the code and whose view is built.
        Fragment dynamic = main.getSupportFragmentManager().findFragmentByTag("mDynamic");
        Fragment[] found = new Fragment[1];
        // The child list can be null before the pager adds pages. The assignment inside the
        // predicate stores the match and is always true, so found[0] is set when the wait ends.
        waitUntil(() -> dynamic.getChildFragmentManager().getFragments() != null
                && dynamic.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && code.equals(f.getArguments().getString("pid")) && (found[0] = f) != null));
        return found[0];
    }

    @Test
    public void tabsBannerPagedListAndArticleWithShare() {
        // 21 older articles of category 1, so its list has a second page.
        for (int i = 0; i < 21; i++) {
            // Each row is a type-1 article with no picture and header flag 0, so it joins the list
            // but not the banner.
            JSONObject a = JSONObject.parseObject("{TYPE:'1',PICURL:'',HEADER:'0',COMMENT:'',DETAIL:'<p>旧闻</p>'}");
            // The ids run from 94100 to 94120, and all start with "94", which the finally block
            // uses to remove them.
            a.put("ID", "9" + (4100 + i));
            a.put("TOPIC", "旧闻" + i);
            // The dates run from 2020-01-28 for i = 0 down to 2020-01-08 for i = 20, all older
            // than the category's newest article.
            a.put("CREATETIME", String.format("2020-01-%02d 08:00:00", 28 - i));
            server.store().articles.put(a.getString("ID"), a);
        }
        try {
            MainIndexAct main = Robolectric.buildActivity(MainIndexAct.class).setup().get();
            TabLayout tabs = (TabLayout) main.findViewById(R.id.tabLayout);
            waitUntil(() -> tabs.getTabCount() == 3);
            assertEquals("志愿新闻", tabs.getTabAt(0).getText());
            assertEquals("志愿风采", tabs.getTabAt(2).getText());

            Fragment news = page(main, "1");
            ListView list = (ListView) news.getView().findViewById(R.id.listView);
            // Page 1 is 20 rows, and the seeded rows push the category past that.
            waitUntil(() -> list.getAdapter().getCount() == 20);
            View banner = news.getView().findViewById(R.id.cBanner);
            waitUntil(() -> banner.getVisibility() == View.VISIBLE);
            printScreen("news tab", news.getView());
            assertEquals("通知公告", tabs.getTabAt(1).getText());
            // The banner shows a pictured header article of the category; a tap opens it.
            waitUntil(() -> banner.findViewById(R.id.iv_banner) != null);
            String shown = ((TextView) banner.findViewById(R.id.iv_id)).getText().toString();
            banner.findViewById(R.id.iv_banner).performClick();
            // Either of two header articles may be the one shown, so both are accepted, but the
            // opened screen must get that same id.
            assertTrue(shown.equals("14001") || shown.equals("14002"));
            assertEquals(shown, nextStarted(ArticleInfoAct.class).getStringExtra("articleID"));

            PullToRefreshScrollView scroll = (PullToRefreshScrollView) news.getView().findViewById(R.id.pScrollView);
            failPull(scroll, "/app/news/articleList.do", true); // a failed pull-up ends, and the next one asks for page 2 again
            pull(scroll, true);
            // Page 2 appends the remaining 5 rows: 20 + 5 = 25.
            waitUntil(() -> list.getAdapter().getCount() == 25);
            pull(scroll, true);
            // A third pull-up finds no more rows and shows a toast instead.
            waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
            // After the last page, pull-up is switched off and only pull-down is left. A pull-down
            // reloads page 1 and turns both directions back on.
            assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, field(scroll, "mMode"));
            pull(scroll, false);
            waitUntil(() -> list.getAdapter().getCount() == 20);
            assertEquals(PullToRefreshBase.Mode.BOTH, field(scroll, "mMode"));

            // The newest article of the category heads the list; a tap opens it.
            list.performItemClick(null, 0, 0);
            Intent open = nextStarted(ArticleInfoAct.class);
            assertEquals("14001", open.getStringExtra("articleID"));
            ArticleInfoAct article = Robolectric.buildActivity(ArticleInfoAct.class, open).setup().get();
            waitUntil(() -> texts(article.findViewById(R.id.info_title)).contains("全市志愿服务工作推进会召开"));
            assertTrue(texts(article.findViewById(R.id.info_date)).contains("2024-05-20 09:30:00"));
            WebView web = (WebView) article.findViewById(R.id.webView);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("本市志愿者积极参与"));

            ViewGroup header = (ViewGroup) article.findViewById(R.id.top);
            // The share button is the header's last child.
            header.getChildAt(header.getChildCount() - 1).performClick();
            AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("全市志愿服务工作推进会召开", shadowOf(share).getTitle().toString());
            String message = shadowOf(share).getMessage().toString();
            assertTrue(message, message.contains("全市志愿服务工作推进会召开。"));
            // The message carries the title ending in a full stop, and a share link for article
            // 14001.
            assertTrue(message, message.contains("share_news_deatil.do?news_id=14001"));

            // Back on the category after the pager let its view go, the list starts again at page 1.
            pull(scroll, true);
            waitUntil(() -> list.getAdapter().getCount() == 25);
            ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
            // Moving two pages away lets the pager drop the first page's view, and idle() runs
            // that pending work before switching back.
            pager.setCurrentItem(2, false);
            idle();
            pager.setCurrentItem(0, false);
            // The page is looked up again because the old view and its list are gone. The rebuilt
            // list holds only page 1, 20 rows, not the 25 loaded before.
            ListView again = (ListView) page(main, "1").getView().findViewById(R.id.listView);
            waitUntil(() -> again.getAdapter().getCount() == 20);
        } finally {
            server.store().articles.keySet().removeIf(id -> id.startsWith("94"));
        }
    }

    @Test
    public void articleWithoutIdOrWithUnknownId() {
        // Without an articleID extra, the screen toasts and loads nothing.
        Robolectric.buildActivity(ArticleInfoAct.class).setup();
        assertEquals("数据传递异常,请退出后重试", ShadowToast.getTextOfLatestToast());

        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), ArticleInfoAct.class).putExtra("articleID", "99999");
        ArticleInfoAct article = Robolectric.buildActivity(ArticleInfoAct.class, unknown).setup().get();
        // An id the server does not know gives a toast and leaves the title empty.
        waitUntil(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", texts(article.findViewById(R.id.info_title)));
    }
}
