/*
 * Tests the goods lists against the running server: the today tab's new-arrival and category
 * pages, the two nine-nine pages, and the DDQ screen with its float counter and back-to-top
 * control. They also cover the error, retry, refresh and empty states. Each test starts an
 * activity and finds the fragment through its manager. It then runs the looper until the answer
 * has filled the list and checks counts and texts against the server's data. Tests that stop the
 * server put a running one back in the field for the base teardown.
 */
package com.cylerex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cylerex.shoppingguide.ui.activity.DdqActivity;
import com.cylerex.shoppingguide.ui.activity.MainActivity;
import com.cylerex.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.cylerex.shoppingguide.ui.fragment.NineNineListFragment;
import com.cylerex.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.cylerex.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.cylerex.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.cylerex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.cylerex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dataoke.shoppingguide.app231140.R;

import goodsserver.GoodsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class GoodsListTest extends AppTest {
    /**
     * A new directory for each test, removed after it, used to serve a data set that holds only
     * the category file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The titles the DDQ screen with typeTag -1 may show; the test checks that the shown rows are
     * among them, not their order.
     */
    private static final List<String> YESTERDAYS_DDQ =
            Arrays.asList("Straw hat", "Polo shirt", "Storage box", "Green tea", "Rice crackers");

    @Test
    public void newArrivalListsAllGoodsNewestFirst() throws Exception {
        MainActivity activity = startMain();
        // The new-arrival page is a child fragment of the today tab, so it is looked up in that
        // tab's child manager.
        TodayNewsArrivalFragment page = find(find(activity.getSupportFragmentManager(), IndexTodayNewsFragment.class)
                .getChildFragmentManager(), TodayNewsArrivalFragment.class);
        RecyclerView list = page.getRecyclerView();
        // Rows are laid out only after the posted answer has reached the adapter, so one child
        // means the data is in.
        waitFor(() -> list.getChildCount() > 0);
        // The adapter count covers all 36 items, but texts sees only the attached rows, which is
        // why only the first three titles are compared.
        assertEquals(36, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Ceramic mug", "Polo shirt", "Wool socks"), texts(list, R.id.tv_goods_title).subList(0, 3));
    }

    @Test
    public void newArrivalErrorBlockReloadsTheTabWithNewPages() throws Exception {
        // The server is swapped for one with only categories.txt, so the tab's pages can be built
        // while the new-arrival request fails and shows its error block.
        server.stop();
        File categoriesOnly = folder.newFolder();
        Files.copy(new File(GoodsServer.DATA, "categories.txt").toPath(), new File(categoriesOnly, "categories.txt").toPath());
        server = GoodsServer.start(GoodsServer.PORT, categoriesOnly);
        IndexTodayNewsFragment today = find(startMain().getSupportFragmentManager(), IndexTodayNewsFragment.class);
        // The pager's adapter appears only after the categories answer has arrived.
        waitFor(() -> today.getViewPager().getAdapter() != null);
        TodayNewsArrivalFragment failed = find(today.getChildFragmentManager(), TodayNewsArrivalFragment.class);
        waitFor(() -> shown(failed.getErrorView()));

        // The full data is served again before the error block is clicked, so the reload can
        // succeed.
        server.stop();
        server = GoodsServer.start(GoodsServer.PORT, GoodsServer.DATA);
        failed.getErrorView().performClick();
        // The wait asks position 0 for its fragment each time and needs it to differ from failed
        // and to have rows, so the checks apply to the rebuilt page.
        waitFor(() -> newArrival(today) != failed && newArrival(today).getRecyclerView() != null
                && newArrival(today).getRecyclerView().getChildCount() > 0);
        assertEquals(36, newArrival(today).getRecyclerView().getAdapter().getItemCount());
        assertFalse(shown(newArrival(today).getErrorView()));
    }

    @Test
    public void categoryPageListsItsGoodsAndSortsByPrice() throws Exception {
        MainActivity activity = startMain();
        IndexTodayNewsFragment today = find(activity.getSupportFragmentManager(), IndexTodayNewsFragment.class);
        waitFor(() -> today.getViewPager().getAdapter() != null);
        // Page 1 is the first category after new arrivals; the test expects its cid to be 1 and
        // nine items.
        today.getViewPager().setCurrentItem(1);
        TodayCategoryFragment women = find(today.getChildFragmentManager(), TodayCategoryFragment.class);
        assertEquals("1", women.getCid());
        RecyclerView list = women.getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(9, list.getAdapter().getItemCount());
        assertTrue(texts(list, R.id.tv_goods_title).contains("Floral dress"));

        // The price order is checked by the title that comes first and by the first three price
        // labels ascending: 5.9, 8.8, 9.9.
        women.getView().findViewById(R.id.rbt_order_by_price).performClick();
        waitFor(() -> texts(list, R.id.tv_goods_title).get(0).equals("Linen blouse"));
        assertEquals(Arrays.asList("¥5.9", "¥8.8", "¥9.9"), texts(list, R.id.tv_goods_price).subList(0, 3));
    }

    @Test
    public void nineNinePagesListGoodsAtOrUnderTheirPrice() throws Exception {
        MainActivity activity = startMain();
        IndexNineNineFragment nine = find(activity.getSupportFragmentManager(), IndexNineNineFragment.class);
        // The test relies on the child manager listing the first price page before the second.
        List<android.support.v4.app.Fragment> pages = nine.getChildFragmentManager().getFragments();
        RecyclerView first = ((NineNineListFragment) pages.get(0)).getRecyclerView();
        waitFor(() -> first.getChildCount() > 0);
        assertEquals(12, first.getAdapter().getItemCount());
        // Each label drops its leading currency sign before parsing, so ¥8.8 becomes 8.8, which
        // must not exceed 9.9.
        for (String price : texts(first, R.id.tv_goods_price)) {
            assertTrue(price, Double.parseDouble(price.substring(1)) <= 9.9);
        }
        ((ViewPager) nine.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView second = ((NineNineListFragment) pages.get(1)).getRecyclerView();
        // Only the adapter is waited for, since rows on the second page need not be laid out; its
        // count is 24.
        waitFor(() -> second.getAdapter() != null);
        assertEquals(24, second.getAdapter().getItemCount());
    }

    @Test
    public void nineNineTabRebuildsItsTwoPagesWithItsViewAndLetsGoOfTheOldViews() throws Exception {
        MainActivity activity = startMain();
        FragmentManager manager = activity.getSupportFragmentManager();
        IndexNineNineFragment nine = find(manager, IndexNineNineFragment.class);
        // Detaching destroys the tab's view, and the static float-button getter must then return
        // null, so no old view is kept.
        manager.beginTransaction().detach(nine).commitNow();
        assertNull(IndexNineNineFragment.getRelativeFloatBtn());

        // Reattaching builds a new view, which must again hold a two-page pager, a two-tab strip
        // and a second page titled 19.9.
        manager.beginTransaction().attach(nine).commitNow();
        ViewPager pager = nine.getView().findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) nine.getView().findViewById(R.id.custom_smart_text_tab)).getChildCount());
        assertEquals("19.9", pager.getAdapter().getPageTitle(1));
        RecyclerView first = ((NineNineListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0)).getRecyclerView();
        waitFor(() -> first.getChildCount() > 0);
        assertEquals(12, first.getAdapter().getItemCount());
    }

    @Test
    public void ddqLinkListsThatDaysGoodsWithTheFloatBlock() throws Exception {
        MainActivity main = startMain();
        // Tab index 2 is the DDQ tab; its title link starts DdqActivity with typeTag -1.
        selectTab(main, 2);
        find(main.getSupportFragmentManager(), IndexDdqFragment.class).getView()
                .findViewById(R.id.linear_title_ddq_to_ytd).performClick();
        // The started intent is only recorded, so the test builds DdqActivity itself from that
        // intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(-1, intent.getIntExtra("typeTag", 0));
        ActivityController<DdqActivity> ddq = Robolectric.buildActivity(DdqActivity.class, intent).setup();
        RecyclerView list = find(ddq.get().getSupportFragmentManager(), DdqGoodsListFragment.class).getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(YESTERDAYS_DDQ.containsAll(texts(list, R.id.tv_goods_title)));
        // The float counter's total matches the five items.
        assertEquals("5", DdqActivity.getTextFloatNumTotal().getText().toString());

        View floatBtn = DdqActivity.getRelativeFloatBtn();
        assertFalse(shown(floatBtn));
        // Scrolling 2000 px down must show the float block, and its current counter then reads 5.
        list.scrollBy(0, 2000);
        assertTrue(shown(floatBtn));
        assertEquals("5", DdqActivity.getTextFloatNumCurrent().getText().toString());
        // The scroll back to the top runs through posted work, so the looper is idled before the
        // first visible position is checked for 0 and the block for hidden.
        DdqActivity.getLinearFloatToTop().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertFalse(shown(floatBtn));

        // Once the DDQ screen is closed, nothing keeps it, and the tabs keep their own activity.
        ddq.pause().stop().destroy();
        assertNull(DdqActivity.getRelativeFloatBtn());
        // The today tab's host must still be the main activity, not the DDQ activity built later.
        assertSame(main, find(main.getSupportFragmentManager(), IndexTodayNewsFragment.class).getHostActivity());
    }

    @Test
    public void errorBlockRetriesOnceTheServerIsBack() throws Exception {
        // With the server down before the DDQ screen opens, its first request fails: the error
        // block shows and the loading block is hidden.
        server.stop();
        DdqGoodsListFragment page = startDdq(-1);
        View error = page.getView().findViewById(R.id.linear_error_reload);
        waitFor(() -> shown(error));
        assertFalse(shown(page.getView().findViewById(R.id.linear_loading)));

        // A new server on the same port lets the retry button's request succeed, which hides the
        // error block and fills five items.
        server = GoodsServer.start(GoodsServer.PORT, GoodsServer.DATA);
        page.getRetryButton().performClick();
        waitFor(() -> page.getRecyclerView().getAdapter() != null);
        assertFalse(shown(error));
        assertEquals(5, page.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshFetchesAgainAndStopsRefreshing() throws Exception {
        DdqGoodsListFragment page = startDdq(-1);
        waitFor(() -> page.getRecyclerView().getAdapter() != null);
        server.stop();
        SwipeToLoadLayout swipe = page.getSwipeLayout();
        // Refreshing is set by hand and onRefresh is called directly, as a pull gesture would do;
        // the failed request must end refreshing and show the error block.
        swipe.setRefreshing(true);
        page.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        assertTrue(shown(page.getView().findViewById(R.id.linear_error_reload)));
        // Started again so that the base teardown has a running server to stop.
        server = GoodsServer.start(GoodsServer.PORT, GoodsServer.DATA);
    }

    @Test
    public void dayWithoutGoodsShowsTheEmptyView() throws Exception {
        // With typeTag 1 the server returns no goods, so the adapter is empty and the empty view
        // must show.
        DdqGoodsListFragment page = startDdq(1);
        waitFor(() -> page.getRecyclerView().getAdapter() != null);
        assertEquals(0, page.getRecyclerView().getAdapter().getItemCount());
        assertTrue(shown(page.getEmptyView()));
    }

    private static TodayNewsArrivalFragment newArrival(IndexTodayNewsFragment today) {
        // Position 0 is read from the current adapter on each call, so after a reload it returns
        // the page the new adapter holds.
        return (TodayNewsArrivalFragment) ((FragmentPagerAdapter) today.getViewPager().getAdapter()).getItem(0);
    }

    private static DdqGoodsListFragment startDdq(int typeTag) {
        // Opens DdqActivity directly with the given typeTag, without going through the DDQ tab
        // link.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DdqActivity.class).putExtra("typeTag", typeTag);
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class, intent).setup().get();
        return find(activity.getSupportFragmentManager(), DdqGoodsListFragment.class);
    }
}
