/*
 * Builds the today tab from two server calls: "goods" for the count line and "category" for the
 * pages. On a category answer, showTabs rebuilds the shared titles list in place and puts the
 * new-arrival page first, with one category page after it for each category. It then hands a fresh
 * pager adapter and tab items to the view. The category grid's adapter wraps the same titles list.
 * A failed category call shows the error block, and a tap on it goes to
 * IndexTodayNewsFragment.refreshData.
 */
package com.cylerex.shoppingguide.presenter.personal;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.cylerex.shoppingguide.adapter.BaseFragmentAdapter;
import com.cylerex.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.cylerex.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.cylerex.shoppingguide.ui.fragment.base.BaseFragment;
import com.cylerex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.cylerex.shoppingguide.ui.fragment.views.TabHostView;
import com.cylerex.shoppingguide.ui.widget.HackyViewPager;
import com.cylerex.shoppingguide.ui.widget.tablayout.TabItem;
import com.cylerex.shoppingguide.util.HttpUtil;
import com.dataoke.shoppingguide.app231140.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The today tab: title, the count of goods on sale, one page per category after the new-arrival page,
 * and the category pop's grid.
 */
public class TodayNewsPresenter {
    private final TabHostView view;
    /**
     * Shared with the grid's ArrayAdapter, which keeps this list, so it is cleared and refilled
     * rather than replaced.
     */
    private final List<String> titles = new ArrayList<>();

    public TodayNewsPresenter(TabHostView view) {
        this.view = view;
    }

    public void initTitle() {
        view.getIconView().setImageResource(R.drawable.ic_logo);
        view.getTitleLayout().setVisibility(View.VISIBLE);
    }

    public void initHotSearch() {
        final Activity activity = view.getHostActivity();
        HttpUtil.get(activity, "goods", new HttpUtil.Callback() {
            @Override
            public void onSuccess(Object json) {
                // Only the answer's "total" is read; if the field is missing, the count shows 0.
                view.getCountText().setText(activity.getString(R.string.today_goods_count, ((JSONObject) json).optInt("total")));
            }

            @Override
            public void onFailure(Exception e) {
                // The count line stays as it was; the tabs' error block offers the retry.
            }
        });
    }

    public void initTabs() {
        HttpUtil.get(view.getHostActivity(), "category", new HttpUtil.Callback() {
            @Override
            public void onSuccess(Object json) {
                view.getErrorView().setVisibility(View.GONE);
                showTabs((JSONArray) json);
            }

            @Override
            public void onFailure(Exception e) {
                LinearLayout errorView = view.getErrorView();
                errorView.setVisibility(View.VISIBLE);
                // The listener is set again on each failure and replaces any earlier one.
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexTodayNewsFragment.refreshData();
                    }
                });
            }
        });
    }

    /**
     * Fetches the categories again and puts new pages in.
     */
    public void refreshTabs() {
        initTabs();
    }

    /**
     * The page titles in pager order, so a grid position is a page index.
     */
    public void initDeployGrid() {
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_deploy_grid, titles));
    }

    private void showTabs(JSONArray categories) {
        Activity activity = view.getHostActivity();
        // Cleared first so that a refresh does not add to the previous titles; index 0 is then
        // always the new-arrival page.
        titles.clear();
        List<BaseFragment> pages = new ArrayList<>();
        titles.add(activity.getString(R.string.tab_news_arrival));
        pages.add(TodayNewsArrivalFragment.newInstance(titles.get(0)));
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.optJSONObject(i);
            titles.add(category.optString("name"));
            pages.add(TodayCategoryFragment.newInstance(category.optString("name"), category.optString("cid")));
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(view.getFragment().getChildFragmentManager(), activity);
        // The pager gets a copy of titles, so later changes to the shared list leave the adapter's
        // titles as they are.
        adapter.setData(new ArrayList<>(titles), pages);
        HackyViewPager viewPager = view.getViewPager();
        // Each answer sets a new adapter holding new page objects, so a refresh replaces every
        // page.
        viewPager.setAdapter(adapter);
        // All pages stay attached, so none is torn down when it moves off screen. For example,
        // five categories give six pages and a limit of 6.
        viewPager.setOffscreenPageLimit(pages.size());
        List<TabItem> tabItems = new ArrayList<>();
        for (String title : titles) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(title);
            tabItems.add(tabItem);
        }
        // One tab item per title, in the same order, so tab i selects page i.
        view.getTabLayout().setViewPager(viewPager, tabItems);
    }
}
