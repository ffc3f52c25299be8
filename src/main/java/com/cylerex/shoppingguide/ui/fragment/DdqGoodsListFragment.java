/*
 * Shows one vertical goods list and hands its loading, paging, empty, error and float-button logic
 * to a DdqGoodsListPresenter, which reaches the views through the LinearListView getters below.
 * The tag given to newInstance travels in the arguments, is read back in inflateLayout and reaches
 * the presenter through getTypeTag. setListeners creates the presenter, and setupViews calls
 * loadData, which uses it, so setListeners must run first. A pull on the swipe layout asks the
 * presenter for a refresh.
 */
package com.cylerex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app231140.R;
import com.cylerex.shoppingguide.presenter.personal.DdqGoodsListPresenter;
import com.cylerex.shoppingguide.presenter.personal.GoodsListLoader;
import com.cylerex.shoppingguide.presenter.personal.contract.GoodsListPresenterContract;
import com.cylerex.shoppingguide.ui.activity.DdqActivity;
import com.cylerex.shoppingguide.ui.fragment.base.BaseFragment;
import com.cylerex.shoppingguide.ui.fragment.views.LinearListView;
import com.cylerex.shoppingguide.ui.widget.BetterRecyclerView;
import com.cylerex.shoppingguide.util.LogUtil;
import com.cylerex.shoppingguide.util.SpaceItemDecoration;

public class DdqGoodsListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, LinearListView {

    /**
     * Static, so every instance writes the same value: 0 after any instance resumes and 1 after
     * any instance pauses. It holds the state of whichever instance changed last.
     */
    public static int visibleState = 0;

    /**
     * Stays 0 until inflateLayout reads the arguments. It is also 0 when the arguments hold no
     * "typeTag".
     */
    private int typeTag = 0;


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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * The tag goes into the arguments Bundle rather than a field, and inflateLayout reads it back
     * under the same "typeTag" key.
     */
    public static DdqGoodsListFragment newInstance(int tag) {
        Bundle args = new Bundle();
        args.putInt("typeTag",tag);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private LinearLayoutManager linearLayoutManager;
    private GoodsListPresenterContract presenter;

    /**
     * Runs only when the inherited visible and loaded flags are both true. loaded is first set in
     * setupViews, so nothing happens before the views exist. With no adapter, it starts the first
     * load. Otherwise it reports the last visible row. For example, with row 12 last on screen,
     * the position goes to 1 and then to 12.
     */
    @Override
    protected void loadData() {
        LogUtil.log("isVisible-->" + visible);
        if (visible && loaded) {
            presenter.updateCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // Without a host activity the first request is skipped. The adapter stays null, so
                // a later call with an activity will try again.
                if (activity != null) {
                    presenter.init();
                    presenter.requestData(70004);
                }
            } else {
                presenter.updateCurrentPosition(linearLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void setupViews() {
        recyclerGoodsList.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(linearLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.TYPE_DDQ_LIST, 8));
        // This must come before loadData, or the visible && loaded guard would return early and
        // the first request would not be made.
        loaded = true;
        loadData();
        // The refresh listener is attached only after the first load has been started.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void setListeners() {
        // loadData dereferences presenter, so this must run before setupViews calls it.
        presenter = new DdqGoodsListPresenter(this);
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
    public int getTypeTag() {
        return typeTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public RelativeLayout getEmptyView() {
        return relativeEmptyBase;
    }

    /**
     * These views come from DdqActivity's static getters, not from this fragment's layout, so
     * every instance hands its presenter the same views.
     */
    @Override
    public RelativeLayout getFloatBtn() {
        return DdqActivity.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNum() {
        return DdqActivity.getLinearFloatNum();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return DdqActivity.getTextFloatNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return DdqActivity.getTextFloatNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return DdqActivity.getLinearFloatToTop();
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
        // A pull-to-refresh sends the REQUEST_REFRESH code instead of the first-load code used in
        // loadData.
        presenter.requestData(GoodsListLoader.REQUEST_REFRESH);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // Expects the arguments set by newInstance, because getArguments() returns null for a
        // fragment built without them.
        typeTag = getArguments().getInt("typeTag",0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls every bound view. Any later use of those fields
        // by the presenter gets null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing in this class reads visibleState. It is set and logged only.
        visibleState = 0;
        LogUtil.log("onFragment--->onResume" + visibleState);
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 1;
        LogUtil.log("onFragment--->onPause" + visibleState);
    }
}
