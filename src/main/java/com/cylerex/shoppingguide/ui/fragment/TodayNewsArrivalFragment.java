/*
 * Shows the day's new arrivals in a two-column grid with pull-to-refresh, and leaves fetching and
 * list logic to a TodayNewsArrivalPresenter created in setListeners. setupViews configures the
 * grid, marks the fragment loaded and calls loadData, which starts the first fetch only when the
 * fragment is both visible and loaded. The presenter reads views back through the getters. The
 * floating-button and divider getters return IndexTodayNewsFragment's static views, which are
 * shared with the category tab. A retry calls the parent's static refreshData instead of
 * refetching here.
 */
package com.cylerex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app231140.R;
import com.cylerex.shoppingguide.presenter.personal.GoodsListLoader;
import com.cylerex.shoppingguide.presenter.personal.TodayNewsArrivalPresenter;
import com.cylerex.shoppingguide.presenter.personal.contract.NewsArrivalView;
import com.cylerex.shoppingguide.ui.fragment.views.RecyclerHeaderView;
import com.cylerex.shoppingguide.ui.fragment.base.BaseFragment;
import com.cylerex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.cylerex.shoppingguide.util.SpaceItemDecoration;

/**
 * 今日上新栏目fragment
 */
public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, RecyclerHeaderView {

    /**
     * Created in setupViews and used by loadData to read the last visible row, so loadData needs
     * setupViews to have run first.
     */
    private GridLayoutManager layoutManager;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    // MVP
    private NewsArrivalView presenter;

    /**
     * The tag is stored under the key "tag". Unlike the category fragment, no cid is passed.
     */
    public static TodayNewsArrivalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Work starts only when both flags are true. setupViews sets loaded, and the base class's
        // visibility handling supplies visible.
        if (visible && loaded) {
            presenter.setCurrentPosition(1);
            // A null adapter means no list yet. Only then are init and the new-arrivals fetch run.
            // This path calls no initListener, unlike the category tab.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initView();
                presenter.fetchData(GoodsListLoader.REQUEST_NEWS_ARRIVAL);
            } else {
                // A return visit keeps the loaded list and only reports the last visible index,
                // replacing the default of 1 set above.
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void setupViews() {
        //初始化recycle
        recyclerNewsArrival.setHasFixedSize(true);
        // Two columns, so each row holds two items.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // loaded must be set before loadData runs. The refresh listener is attached only after
        // that first call, in the same method.
        loaded = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void setListeners() {
        //初始化Presenter
        presenter = new TodayNewsArrivalPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtn() {
        return IndexTodayNewsFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNum() {
        return IndexTodayNewsFragment.getFloatBtnNum();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return IndexTodayNewsFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return IndexTodayNewsFragment.getFloatBtnNumTotal();
    }


    @Override
    public LinearLayout getFloatBtnToTop() {
        return IndexTodayNewsFragment.getFloatBtnToTop();
    }

    @Override
    public View getDivider() {
        return IndexTodayNewsFragment.getCutLine();
    }

    @Override
    public LinearLayout getErrorView() {
        return linearErrorReload;
    }

    /**
     * Retrying hands the work to the parent fragment's static refreshData, so all tabs under it
     * are reloaded, not just this one.
     */
    @Override
    public void reload() {
        IndexTodayNewsFragment.refreshData();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The view fields are usable only after this binding on the root that inflateLayout
        // stored.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh repeats the request code used by the first load, so it refetches the
        // new-arrivals data.
        presenter.fetchData(GoodsListLoader.REQUEST_NEWS_ARRIVAL);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the six bound fields, so the fragment keeps no views after its view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
