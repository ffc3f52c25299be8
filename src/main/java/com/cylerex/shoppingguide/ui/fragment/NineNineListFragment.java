/*
 * Lists the goods of one category, passed as a string to newInstance, and hands loading, paging,
 * sorting, empty and error logic to a NineNineListPresenter. The presenter reads this fragment
 * through the RadioGroupListView getters, which include the sort radio group. setListeners creates
 * the presenter, and setupViews uses it through loadData, so setListeners must run first.
 * Pull-to-refresh and the first load send different request codes to the same requestData.
 */
package com.cylerex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.cylerex.shoppingguide.presenter.personal.NineNineListPresenter;
import com.cylerex.shoppingguide.presenter.personal.contract.NineNineListPresenterContract;
import com.cylerex.shoppingguide.ui.fragment.base.BaseFragment;
import com.cylerex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.cylerex.shoppingguide.ui.fragment.views.RadioGroupListView;
import com.cylerex.shoppingguide.ui.widget.BetterRecyclerView;
import com.cylerex.shoppingguide.util.SpaceItemDecoration;

/**
 * Two-column grid list driven by its presenter. Its float button, counter and to-top views come
 * from IndexNineNineFragment statics, not from this layout.
 */
public class NineNineListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, RadioGroupListView {

    /**
     * Starts as "" and keeps that value when the argument is null or empty. For example,
     * newInstance(null) leaves "".
     */
    private String categoryTag = "";

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * The tag is kept in the arguments Bundle under "categoryTag", and inflateLayout reads it back
     * with the same key.
     */
    public static NineNineListFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("categoryTag",tag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private GridLayoutManager gridLayoutManager;
    private NineNineListPresenterContract presenter;

    /**
     * Runs only when the inherited visible flag and loaded are both true. A null adapter marks the
     * first load, which calls init and then requests data. Otherwise it reports the last visible
     * grid cell. For example, with cell 7 last on screen, the position is set to 1 and then to 7.
     */
    @Override
    protected void loadData() {
        if (visible && loaded) {
            presenter.updateCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // With no host activity the first load is skipped. The adapter stays null, so the
                // next call can still start it.
                if (activity != null) {
                    presenter.init();
                    presenter.requestData(70002);
                }
            } else {
                presenter.updateCurrentPosition(gridLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void setupViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // The 2 is the span count, so each row holds two items.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // loaded must be true before loadData, or its guard returns without requesting anything.
        loaded = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void setListeners() {
        // loadData uses presenter, so this must run before setupViews calls it.
        presenter = new NineNineListPresenter(this);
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
    public String getCategoryTag() {
        return categoryTag;
    }

    /**
     * The presenter gets the sort group itself and does not go through the individual radio
     * buttons.
     */
    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getFloatBtn() {
        return IndexNineNineFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNum() {
        return IndexNineNineFragment.getLinearFloatNum();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return IndexNineNineFragment.getTextFloatNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return IndexNineNineFragment.getTextFloatNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return IndexNineNineFragment.getLinearFloatToTop();
    }

    @Override
    public LinearLayout getErrorView() {
        return linearErrorReload;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getLoadingView() {
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh sends REQUEST_REFRESH instead of the first-load code used in loadData.
        presenter.requestData(GoodsListLoader.REQUEST_REFRESH);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // getArguments() is null unless the fragment came from newInstance. A missing key gives
        // null, which the isEmpty check below leaves as "".
        String categoryStr = getArguments().getString("categoryTag");
        if(!TextUtils.isEmpty(categoryStr))
            categoryTag = categoryStr;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls the bound views, including the radio group handed
        // to the presenter.
        ButterKnife.unbind(this);
    }

}
