package com.pelvolin.volunteer_dy.org;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.SharePreferenceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.personalenter.activity.AllStatOrganizationActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.AllStatPersonalActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.MainIndexAct;
import com.pelvolin.volunteer_dy.personalenter.activity.OrgDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.activity.PersonalActivity;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentStarOrganization;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentStarPersonal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** ST1–ST4: the star rankings on tab four and the searches behind "suoyou". */
public class StarJobsTest extends OrgCase {
    /** 22 volunteers "星测NN" with far more hours than anyone else, and 3 groups "星测团N" holding the top three. */
    private final List<JSONObject> stars = new ArrayList<>();
    private final List<JSONObject> groups = new ArrayList<>();
    private MainIndexAct main;

    @Before
    public void addStars() {
        for (int i = 0; i < 22; i++) stars.add(volunteer(String.format("星测%02d", i), 100100 - i));
        for (int i = 0; i < 3; i++) {
            groups.add(group("星测团" + i, "2", ""));
            member(groups.get(i), stars.get(i), "2");
        }
        SharePreferenceUtil.getInstance().setStr3("visitor");
        main = Robolectric.buildActivity(MainIndexAct.class).setup().get();
        main.findViewById(R.id.tab_four).performClick();
        idle();
    }

    @After
    public void removeStars() {
        for (JSONObject g : groups) {
            server.store().orgs.remove(g.getString("ID"));
            server.store().orgMembers.values().removeIf(m -> m.getString("ORGID").equals(g.getString("ID")));
        }
        for (JSONObject v : stars) server.store().volunteers.remove(v.getString("ID"));
    }

    private View shown(Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && !f.isHidden()) return f.getView();
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void starVolunteersAndStarOrganizations() {
        View personal = shown(FragmentStarPersonal.class);
        waitUntil(() -> text(personal, R.id.user_id_1).equals("星测00"));
        printScreen("FragmentStarPersonal", personal);
        assertEquals("星测01", text(personal, R.id.user_id_2));
        assertEquals("星测02", text(personal, R.id.user_id_3));
        assertEquals("100100", text(personal, R.id.service_time_1));
        ListView rest = (ListView) personal.findViewById(R.id.lv_stars);
        assertEquals(7, rest.getAdapter().getCount());
        assertTrue(texts(rest).contains("星测03"));
        ((PullToRefreshScrollView) personal.findViewById(R.id.scrollView)).pullUp();
        waitUntil(() -> rest.getAdapter().getCount() > 7);
        rest.performItemClick(null, 7, 0);
        assertEquals(stars.get(10).getString("ID"), nextStarted(PersonalActivity.class).getStringExtra("PID"));
        personal.findViewById(R.id.yuan_1).performClick();
        assertEquals(stars.get(0).getString("ID"), nextStarted(PersonalActivity.class).getStringExtra("PID"));

        main.findViewById(R.id.zhiyuanzuzhi).performClick();
        idle();
        View orgs = shown(FragmentStarOrganization.class);
        waitUntil(() -> text(orgs, R.id.user_id_1).equals("星测团0"));
        printScreen("FragmentStarOrganization", orgs);
        assertEquals("星测团1", text(orgs, R.id.user_id_2));
        assertEquals("星测团2", text(orgs, R.id.user_id_3));
        assertEquals("100099", text(orgs, R.id.service_time_2));
        orgs.findViewById(R.id.yuan_3).performClick();
        Intent details = nextStarted(OrgDetailsAct.class);
        assertEquals(groups.get(2).getString("ID"), details.getStringExtra("pid"));
        assertEquals("other", details.getStringExtra("menu"));
        // The ranking has less than a page of groups: the next page has nothing.
        ((PullToRefreshScrollView) orgs.findViewById(R.id.scrollView)).pullUp();
        waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchAllVolunteersAndAllOrganizations() {
        shown(FragmentStarPersonal.class);
        main.findViewById(R.id.suoyou).performClick();
        AllStatPersonalActivity people = Robolectric.buildActivity(AllStatPersonalActivity.class,
                nextStarted(AllStatPersonalActivity.class)).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) people.findViewById(R.id.listView);
        waitUntil(() -> texts(list).contains("张志愿"));
        ((EditText) people.findViewById(R.id.search)).setText("  星测 ");
        people.findViewById(R.id.search_bt).performClick();
        waitUntil(() -> !texts(list).contains("张志愿"));
        printScreen("AllStatPersonalActivity", list);
        assertEquals(21, list.getRefreshableView().getCount());
        list.pullUp();
        waitUntil(() -> list.getRefreshableView().getCount() > 21);
        list.pullUp();
        waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        list.getRefreshableView().performItemClick(null, 22, 0);
        assertEquals(stars.get(21).getString("ID"), nextStarted(PersonalActivity.class).getStringExtra("PID"));
        // An empty keyword brings back the full list.
        ((EditText) people.findViewById(R.id.search)).setText(" ");
        people.findViewById(R.id.search_bt).performClick();
        waitUntil(() -> texts(list).contains("张志愿"));

        main.findViewById(R.id.zhiyuanzuzhi).performClick();
        idle();
        main.findViewById(R.id.suoyou).performClick();
        AllStatOrganizationActivity orgs = Robolectric.buildActivity(AllStatOrganizationActivity.class,
                nextStarted(AllStatOrganizationActivity.class)).setup().get();
        PullToRefreshListView orgList = (PullToRefreshListView) orgs.findViewById(R.id.listView);
        waitUntil(() -> texts(orgList).contains("阳光志愿服务队"));
        ((EditText) orgs.findViewById(R.id.search)).setText("星测团");
        orgs.findViewById(R.id.search_bt).performClick();
        waitUntil(() -> !texts(orgList).contains("阳光志愿服务队"));
        printScreen("AllStatOrganizationActivity", orgList);
        assertEquals(4, orgList.getRefreshableView().getCount());
        orgList.getRefreshableView().performItemClick(null, 1, 0);
        Intent details = nextStarted(OrgDetailsAct.class);
        assertEquals(groups.get(0).getString("ID"), details.getStringExtra("pid"));
        assertEquals("other", details.getStringExtra("menu"));
    }
}
