/*
 * Drives the star-ranking tab of the main screen and the two "suoyou" full-list screens through
 * their views, against rows added to the test server's store. The fixture seeds volunteers with
 * more hours than any seeded row, plus groups that each hold one of the top three, then opens tab
 * four as a visitor; the tests read the podium slots, the list below them, paging, failed pulls
 * and searches. The @After cleanup removes the same rows, so it must find them all in the fields
 * it filled.
 */
package com.pelvolin.volunteer_dy.org;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.SharePreferenceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.personalenter.activity.*;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentStarOrganization;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentStarPersonal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** ST1–ST4: the star rankings on tab four and the searches behind "suoyou". */
public class StarJobsTest extends OrgCase {
    /** 22 volunteers "星测NN" with more hours than anyone, and 3 groups "星测团N" holding the top three of them. */
    private final List<JSONObject> stars = new ArrayList<>(), groups = new ArrayList<>();
    /**
     * The main screen under test; recreatedScreenKeepsOneRanking replaces it with the recreated
     * instance.
     */
    private MainIndexAct main;
    /**
     * Kept alongside main so one test can recreate the same screen.
     */
    private ActivityController<MainIndexAct> screen;

    @Before
    public void addStarsAndOpenTabFour() {
        // Hours fall by one per index, so 星测00 has 100100, 星测01 has 100099 and so on. The order of
        // this list is the ranking order every position check relies on.
        for (int i = 0; i < 22; i++) stars.add(volunteer(String.format("星测%02d", i), 100100 - i));
        for (int i = 0; i < 3; i++) {
            groups.add(group("星测团" + i, "2", ""));
            // Each group gets exactly one member, stars 0 to 2, so the group ranking follows those
            // members' hours: 星测团1 shows 100099 because 星测01 has it.
            member(groups.get(i), stars.get(i), "2");
        }
        // The rankings are opened as a visitor, with no logged-in volunteer.
        SharePreferenceUtil.getInstance().setRole("visitor");
        main = (screen = Robolectric.buildActivity(MainIndexAct.class).setup()).get();
        main.findViewById(R.id.tab_four).performClick();
        // Lets the tab switch and its fragment transaction finish before any test looks for the
        // visible fragment.
        idle();
    }

    @After
    public void removeStars() {
        // Membership rows point at a group by ORGID, so each group's rows are dropped together
        // with the group itself.
        for (JSONObject g : groups) {
            server.store().orgs.remove(g.getString("ID"));
            server.store().orgMembers.values().removeIf(m -> m.getString("ORGID").equals(g.getString("ID")));
        }
        // Removes the volunteers last, after nothing in the store still refers to them.
        for (JSONObject v : stars) server.store().volunteers.remove(v.getString("ID"));
    }

    private View shown(Class<? extends Fragment> cls) {
        // Tabs are hidden rather than removed, so a fragment of the right class can exist but be
        // hidden. Only the one on screen counts, and the check fails fast when none is.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f) && !f.isHidden()) return f.getView();
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static <T> T start(Class<T> cls) {
        // The raw casts let one generic helper open whichever activity class the last click
        // started, taking the intent from nextStarted.
        return (T) open((Class) cls, nextStarted((Class) cls));
    }

    @Test
    public void starVolunteersAndStarOrganizations() {
        View personal = shown(FragmentStarPersonal.class);
        waitUntil(() -> text(personal.findViewById(R.id.user_id_1)).equals("星测00"));
        // Slots 1 to 3 hold the top three by hours, and service_time_1 belongs to slot 1, 星测00
        // with 100100.
        assertEquals("星测01 星测02 100100", text(personal.findViewById(R.id.user_id_2)) + " " + text(personal.findViewById(R.id.user_id_3)) + " " + text(personal.findViewById(R.id.service_time_1)));
        ListView rest = (ListView) personal.findViewById(R.id.lv_stars);
        // The first page shows 10 volunteers: 3 on the podium and 7 in this list, 星测03 to 星测09.
        assertEquals(7, rest.getAdapter().getCount());
        pull(((PullToRefreshScrollView) personal.findViewById(R.id.scrollView)), true);
        waitUntil(() -> rest.getAdapter().getCount() > 7);
        rest.performItemClick(null, 7, 0);
        // Position 7 is the first row of page two. The list has no header, so rows 0 to 6 are
        // stars 3 to 9 and row 7 is stars.get(10).
        assertEquals(stars.get(10).getString("ID"), nextStarted(PersonalActivity.class).getStringExtra("PID"));
        personal.findViewById(R.id.yuan_1).performClick();
        // The podium picture opens that volunteer's own page.
        assertEquals(stars.get(0).getString("ID"), nextStarted(PersonalActivity.class).getStringExtra("PID"));

        main.findViewById(R.id.zhiyuanzuzhi).performClick();
        idle();
        View orgs = shown(FragmentStarOrganization.class);
        waitUntil(() -> text(orgs.findViewById(R.id.user_id_1)).equals("星测团0"));
        // service_time_2 is the second slot's time, the hours of 星测团1's only member 星测01.
        assertEquals("星测团1 星测团2 100099", text(orgs.findViewById(R.id.user_id_2)) + " " + text(orgs.findViewById(R.id.user_id_3)) + " " + text(orgs.findViewById(R.id.service_time_2)));
        orgs.findViewById(R.id.yuan_3).performClick();
        Intent details = nextStarted(OrgDetailsAct.class);
        // The third podium group opens details with menu "other".
        assertEquals(groups.get(2).getString("ID") + " other", details.getStringExtra("pid") + " " + details.getStringExtra("menu"));
        pull(((PullToRefreshScrollView) orgs.findViewById(R.id.scrollView)), true);
        // The three groups fit on the first page, so a pull-up finds nothing more.
        waitUntil(() -> "没有更多数据".equals(getTextOfLatestToast()));
    }

    /** A failed pull on either ranking ends its refresh, and a failed pull-up does not skip a page. */
    @Test
    public void failedPullsRecover() {
        View personal = shown(FragmentStarPersonal.class);
        waitUntil(() -> text(personal.findViewById(R.id.user_id_1)).equals("星测00"));
        ListView rest = (ListView) personal.findViewById(R.id.lv_stars);
        // The failed pull-up comes first, so the next pull has to end the broken refresh and still
        // load page two.
        failPull(((PullToRefreshScrollView) personal.findViewById(R.id.scrollView)), "/app/starList.do", true);
        pull(((PullToRefreshScrollView) personal.findViewById(R.id.scrollView)), true);
        waitUntil(() -> rest.getAdapter().getCount() > 7);
        rest.performItemClick(null, 7, 0);
        // Row 7 being stars.get(10) shows that the failed pull-up did not move the page counter
        // past page two.
        assertEquals(stars.get(10).getString("ID"), nextStarted(PersonalActivity.class).getStringExtra("PID"));

        main.findViewById(R.id.zhiyuanzuzhi).performClick();
        idle();
        View orgs = shown(FragmentStarOrganization.class);
        waitUntil(() -> text(orgs.findViewById(R.id.user_id_1)).equals("星测团0"));
        failPull(((PullToRefreshScrollView) orgs.findViewById(R.id.scrollView)), "/app/organizationList.do", false);
        // Renaming the first group means the next check can only pass once a pull-down has fetched
        // page one again.
        groups.get(0).put("NAME", "星测团甲");
        pull(((PullToRefreshScrollView) orgs.findViewById(R.id.scrollView)), false);
        waitUntil(() -> text(orgs.findViewById(R.id.user_id_1)).equals("星测团甲"));
    }

    /** A recreated main screen shows the restored ranking, not a second one over it. */
    @Test
    public void recreatedScreenKeepsOneRanking() {
        shown(FragmentStarPersonal.class);
        // Recreation restores the fragment manager's state, so a screen that added its tab
        // fragment again would show two.
        main = screen.recreate().get();
        idle();
        // Counts every FragmentStarPersonal, hidden or not.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentStarPersonal).count());
    }

    @Test
    public void searchAllVolunteersAndAllOrganizations() {
        shown(FragmentStarPersonal.class);
        main.findViewById(R.id.suoyou).performClick();
        // The "suoyou" button on the personal tab opens the full volunteer list.
        AllStatPersonalActivity people = start(AllStatPersonalActivity.class);
        PullToRefreshListView rows = list(screen(people), R.id.listView);
        // 张志愿 is a seeded volunteer, so its presence shows the unfiltered first page.
        waitFor(rows, "张志愿");
        ((EditText) people.findViewById(R.id.search)).setText("  星测 ");
        people.findViewById(R.id.search_bt).performClick();
        waitUntil(() -> !texts(rows).contains("张志愿"));
        // 21 is 20 matches plus the list's header row. The search is padded with spaces, and all
        // 22 星测 names still match.
        assertEquals(21, inner(rows).getCount());
        failPulls(rows, "/app/volunteerList.do");
        pull(rows, true);
        waitUntil(() -> inner(rows).getCount() > 21);
        // Position 22 is data row 21 once the header is counted, the last seeded star,
        // stars.get(21).
        inner(rows).performItemClick(null, 22, 0);
        assertEquals(stars.get(21).getString("ID"), nextStarted(PersonalActivity.class).getStringExtra("PID"));
        ((EditText) people.findViewById(R.id.search)).setText("无此人");
        people.findViewById(R.id.search_bt).performClick();
        // A count of 1 is the header alone.
        waitUntil(() -> inner(rows).getCount() == 1); // no rows left of the last search
        ((EditText) people.findViewById(R.id.search)).setText(" ");
        // A blank search brings back the unfiltered list.
        people.findViewById(R.id.search_bt).performClick();
        waitUntil(() -> {
            inner(rows).scrollListBy(-inner(rows).getHeight()); // back to the top, where the first row shows
            return texts(rows).contains("张志愿");
        });

        main.findViewById(R.id.zhiyuanzuzhi).performClick();
        idle();
        // On the organization tab the same button opens the full organization list.
        main.findViewById(R.id.suoyou).performClick();
        AllStatOrganizationActivity orgs = start(AllStatOrganizationActivity.class);
        PullToRefreshListView orgRows = list(screen(orgs), R.id.listView);
        waitFor(orgRows, "阳光志愿服务队");
        ((EditText) orgs.findViewById(R.id.search)).setText("星测团");
        orgs.findViewById(R.id.search_bt).performClick();
        waitUntil(() -> !texts(orgRows).contains("阳光志愿服务队"));
        // Header plus the three 星测团 groups.
        assertEquals(4, inner(orgRows).getCount());
        // Position 1 is the first data row, 星测团0.
        inner(orgRows).performItemClick(null, 1, 0);
        Intent details = nextStarted(OrgDetailsAct.class);
        assertEquals(groups.get(0).getString("ID") + " other", details.getStringExtra("pid") + " " + details.getStringExtra("menu"));
        failPulls(orgRows, "/app/allOrgList.do");
        pull(orgRows, true);
        // All three matches came on the first page, so the pull-up after a failed one ends with
        // the no-more-data toast.
        waitUntil(() -> "没有更多数据".equals(getTextOfLatestToast()));
        ((EditText) orgs.findViewById(R.id.search)).setText("无此团");
        orgs.findViewById(R.id.search_bt).performClick();
        // A search with no match leaves only the header row.
        waitUntil(() -> inner(orgRows).getCount() == 1);
    }
}
