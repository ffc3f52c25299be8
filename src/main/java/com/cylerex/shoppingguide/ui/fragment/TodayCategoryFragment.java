/*
 * Shows one category's goods in a two-column grid with pull-to-refresh, and leaves loading and
 * list logic to a presenter. newInstance puts the category id in the arguments and inflateLayout
 * copies it into cid. setListeners creates the TodayCategoryPresenter. setupViews configures the
 * grid, marks the fragment loaded and calls loadData, which fetches only when the fragment is both
 * visible and loaded. The presenter reads views back through the getters. The floating-button and
 * divider getters return IndexTodayNewsFragment's static views, which are shared with the
 * new-arrivals tab.
 */
package com.cylerex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app231140.R;
import com.cylerex.shoppingguide.presenter.personal.GoodsListLoader;
import com.cylerex.shoppingguide.presenter.personal.TodayCategoryPresenter;
import com.cylerex.shoppingguide.presenter.personal.contract.CategoryGoodsView;
import com.cylerex.shoppingguide.ui.fragment.views.RadioGroupGridView;
import com.cylerex.shoppingguide.ui.fragment.base.BaseFragment;
import com.cylerex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.cylerex.shoppingguide.ui.widget.BetterRecyclerView;
import com.cylerex.shoppingguide.util.SpaceItemDecoration;

/**
 * 今日分类栏目fragment
 */
public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, RadioGroupGridView {

    /**
     * Created in setupViews. loadData reads the last visible row from it and getLayoutManager
     * hands it to the presenter, so both need setupViews to have run first.
     */
    private GridLayoutManager layoutManager;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;


    // MVP
    private CategoryGoodsView presenter;
    /**
     * Starts as an empty string, not null, so getCid never returns null even when the argument is
     * missing or empty.
     */
    private String cid = "";

    /**
     * tabName is accepted but not stored. Only cid goes into the bundle, under the key "cid" that
     * inflateLayout reads back.
     */
    public static TodayCategoryFragment newInstance(String tabName,String cid) {
        Bundle args = new Bundle();
        args.putString("cid",cid);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Both flags must be true before any call reaches the presenter. This check therefore runs
        // twice: once when setupViews sets loaded, and again when visibility changes.
        if (visible && loaded) {
            // Sets the position to 1 as a default. The else branch overwrites it when the grid
            // already has data.
            presenter.setCurrentPosition(1);

            // A null adapter marks the first time this view is shown, so init and fetch run once
            // per view and are not repeated on every visibility change.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initView();
                presenter.initListener();
                presenter.fetchData(70002);
            } else {
                // A return visit keeps the existing list and only reports where the user is. For
                // example, if items up to index 13 are on screen, 13 replaces the earlier 1.
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void setupViews() {
        //初始化recycle
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns, so each row holds two items.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        // The refresh listener is attached before the first loadData, so a pull gesture already
        // reaches onRefresh while the first fetch is running.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Must be set before the loadData call below, or the visible && loaded check would skip
        // the first fetch.
        loaded = true;
        loadData();
    }

    /**
     * The presenter keeps this fragment as its view. loadData dereferences it, so it must be set
     * before setupViews runs.
     */
    @Override
    public void setListeners() {
        //初始化Presenter
        presenter = new TodayCategoryPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCid() {
        return cid;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The float button, counter, to-top and divider getters all return IndexTodayNewsFragment's
     * static views, not views from this fragment's layout.
     */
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

    /**
     * The presenter uses the sort radio group and the order bar, which belong to this fragment's
     * own layout, unlike the shared floating views above.
     */
    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public LinearLayout getOrderView() {
        return linearOrder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The fields can only be used after this line. The binding works on the root view that
        // inflateLayout stored as rootView.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public LinearLayout getErrorView() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingView() {
        return linearLoading;
    }

    /**
     * The presenter gets the retry button so it can attach the reload action itself. This fragment
     * sets no click listener on it.
     */
    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public View getDivider() {
        return IndexTodayNewsFragment.getCutLine();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh asks the presenter for a refresh fetch, which uses a different request
        // code from the initial 70002 load.
        presenter.fetchData(GoodsListLoader.REQUEST_REFRESH);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // getArguments() is null for a fragment built without newInstance, so this line relies on
        // that factory having been used.
        String tag = getArguments().getString("cid");
        // Only a non-empty id replaces the default, so a null or "" argument leaves cid as "".
        if(!TextUtils.isEmpty(tag)){
            cid = tag;
        }
        Log.e("tabName------------>>>", "cid" + cid);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls the view fields, so the fragment holds no
        // destroyed views.
        ButterKnife.unbind(this);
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
