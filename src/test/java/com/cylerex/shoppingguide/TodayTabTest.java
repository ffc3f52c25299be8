/*
 * Robolectric tests of the today tab: its category tabs and pager, the pop-up category grid,
 * rebuilding after a detach, the error block shown when the server is down, and the search screen
 * it opens. The fragment loads its data asynchronously, so tests first poll with waitFor until the
 * tab layout holds one child per title in TITLES before clicking. Where a test needs a failed
 * load, it stops the server field inherited from AppTest and starts it again later.
 */
package com.cylerex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cylerex.shoppingguide.ui.activity.GoodsSearchActivity;
import com.cylerex.shoppingguide.ui.activity.MainActivity;
import com.cylerex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.cylerex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dataoke.shoppingguide.app231140.R;

import goodsserver.GoodsServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TodayTabTest extends AppTest {
    /**
     * Expected tab titles in order; their count, 5, is also the number of tabs, pager pages and
     * grid cells the tests check.
     */
    private static final List<String> TITLES = Arrays.asList("New", "Women", "Men", "Home", "Food");

    @Test
    public void showsOneTabPerCategoryAndTheGoodsCount() throws Exception {
        IndexTodayNewsFragment today = startToday();
        assertEquals(TITLES, tabTitles(today.getTabLayout()));
        assertEquals(5, today.getViewPager().getAdapter().getCount());
        // The count text arrives after the tabs, so the test waits until it is non-empty.
        waitFor(() -> today.getCountText().length() > 0);
        assertEquals("36 goods on sale today", today.getCountText().getText().toString());
    }

    @Test
    public void popListsThePagesAndPicksOne() throws Exception {
        MainActivity activity = startMain();
        IndexTodayNewsFragment today = find(activity.getSupportFragmentManager(), IndexTodayNewsFragment.class);
        waitFor(() -> today.getTabLayout().getChildCount() == TITLES.size());
        View root = today.getView();
        View pop = root.findViewById(R.id.layout_today_pop);
        root.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());
        GridView grid = today.getGridView();
        assertEquals(TITLES.size(), grid.getAdapter().getCount());
        assertEquals("Men", grid.getAdapter().getItem(2));
        // Position 2 is the third title, Men, and choosing it must move the pager to page 2.
        grid.performItemClick(null, 2, 2);
        assertEquals(2, today.getViewPager().getCurrentItem());
        // Hiding the pop is not immediate, so the test polls instead of asserting at once.
        waitFor(() -> !pop.isShown());

        root.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());
        // While the pop is open, back is consumed by the activity and closes the pop instead of
        // leaving.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        waitFor(() -> !pop.isShown());
    }

    @Test
    public void rebuiltViewLetsGoOfTheOldViewsAndOpensThePop() throws Exception {
        MainActivity activity = startMain();
        FragmentManager manager = activity.getSupportFragmentManager();
        IndexTodayNewsFragment today = find(manager, IndexTodayNewsFragment.class);
        waitFor(() -> today.getTabLayout().getChildCount() == TITLES.size());
        // Detaching destroys the fragment's view, and the static float button must be cleared then
        // so no old view stays referenced.
        manager.beginTransaction().detach(today).commitNow();
        assertNull(IndexTodayNewsFragment.getFloatBtn());

        // Attaching builds a new view; the pop and grid must work again on it once the tabs
        // reload.
        manager.beginTransaction().attach(today).commitNow();
        waitFor(() -> today.getTabLayout().getChildCount() == TITLES.size());
        today.getView().findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(today.getView().findViewById(R.id.layout_today_pop).isShown());
        assertEquals(TITLES.size(), today.getGridView().getAdapter().getCount());
    }

    @Test
    public void errorBlockBringsTheTabsOnTap() throws Exception {
        // Stopping the server before the activity starts makes the first category load fail.
        server.stop();
        IndexTodayNewsFragment today = find(startMain().getSupportFragmentManager(), IndexTodayNewsFragment.class);
        waitFor(() -> shown(today.getErrorView()));
        assertNull(today.getViewPager().getAdapter());

        server = GoodsServer.start(GoodsServer.PORT, GoodsServer.DATA);
        // Tapping the error block must retry the load against the restarted server and hide the
        // block once tabs appear.
        today.getErrorView().performClick();
        waitFor(() -> today.getTabLayout().getChildCount() == TITLES.size());
        assertEquals(TITLES, tabTitles(today.getTabLayout()));
        assertTrue(!shown(today.getErrorView()));
    }

    @Test
    public void searchListsOnlyMatchingGoodsAndRefusesAnEmptyKeyword() throws Exception {
        IndexTodayNewsFragment today = startToday();
        today.getView().findViewById(R.id.linear_title_today_search).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), intent.getComponent().getClassName());
        // The search activity is built from the very intent the click produced, so any extras it
        // carries reach it.
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        android.support.v7.widget.RecyclerView list = search.findViewById(R.id.recycler_search);

        // With the keyword field empty, the search is refused with a toast and no adapter is set.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals(search.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        assertNull(list.getAdapter());

        ((EditText) search.findViewById(R.id.et_search_keyword)).setText("shirt");
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(Arrays.asList("Cotton T-shirt", "Polo shirt"), texts(list, R.id.tv_goods_title));
    }

    private static IndexTodayNewsFragment startToday() throws Exception {
        IndexTodayNewsFragment today = find(startMain().getSupportFragmentManager(), IndexTodayNewsFragment.class);
        waitFor(() -> today.getTabLayout().getChildCount() == TITLES.size());
        return today;
    }

    /**
     * Assumes every child of the tab layout is a TextView; any other child would throw
     * ClassCastException.
     */
    private static List<String> tabTitles(CustomTabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return titles;
    }
}
