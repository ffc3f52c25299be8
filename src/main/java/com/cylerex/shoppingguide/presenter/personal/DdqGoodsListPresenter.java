/*
 * Drives a DDQ goods list through a GoodsListLoader built in init. init must run before
 * requestData, because the loader is null until then. The query carries the view's day offset: a
 * type tag of -1 gives "ddq=-1". The loader starts with sort 0 and uses the view's empty block.
 */
package com.cylerex.shoppingguide.presenter.personal;

import com.cylerex.shoppingguide.presenter.personal.contract.GoodsListPresenterContract;
import com.cylerex.shoppingguide.ui.fragment.views.LinearListView;

/**
 * The DDQ round's goods (ddq=the view's day offset), with DdqActivity's float block.
 */
public class DdqGoodsListPresenter implements GoodsListPresenterContract {
    private final LinearListView view;
    private GoodsListLoader loader;

    public DdqGoodsListPresenter(LinearListView view) {
        this.view = view;
    }

    @Override
    public void updateCurrentPosition(int position) {
        // Writes the given position to the counter as it is, with no offset added.
        view.getFloatBtnNumCurrent().setText(String.valueOf(position));
    }

    @Override
    public void init() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(),
                view.getLoadingView(), view.getErrorView(), view.getEmptyView(), "ddq=" + view.getTypeTag(), 0);
        loader.setRetry(view.getRetryButton());
        loader.setFloatBlock(view.getFloatBtn(), view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getFloatBtnToTop());
    }

    @Override
    public void requestData(int requestCode) {
        loader.request(requestCode);
    }
}
