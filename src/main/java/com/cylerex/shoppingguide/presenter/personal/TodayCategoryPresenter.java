/*
 * Drives a today-tab category page through a GoodsListLoader. initView builds the loader with the
 * filter "cid=" plus the view's cid and sort 0. initListener then wires the retry button, the sort
 * group and the float block, and fetchData sends the requests. This order is needed because both
 * later calls use the loader, which is null before initView.
 */
package com.cylerex.shoppingguide.presenter.personal;

import com.cylerex.shoppingguide.presenter.personal.contract.CategoryGoodsView;
import com.cylerex.shoppingguide.ui.fragment.views.RadioGroupGridView;

/**
 * A today-tab category page: the goods of the view's cid, sortable.
 */
public class TodayCategoryPresenter implements CategoryGoodsView {
    private final RadioGroupGridView view;
    private GoodsListLoader loader;

    public TodayCategoryPresenter(RadioGroupGridView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        view.getFloatBtnNumCurrent().setText(String.valueOf(position));
    }

    @Override
    public void initView() {
        // No empty block is passed, so a category with no goods shows an empty list.
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(),
                view.getLoadingView(), view.getErrorView(), null, "cid=" + view.getCid(), 0);
    }

    @Override
    public void initListener() {
        loader.setRetry(view.getRetryButton());
        loader.setSortGroup(view.getRadioGroup());
        loader.setFloatBlock(view.getFloatBtn(), view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getFloatBtnToTop());
    }

    @Override
    public void fetchData(int requestCode) {
        loader.request(requestCode);
    }
}
