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
        view.getTitleView().setText(String.valueOf(position));
    }

    @Override
    public void init() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(),
                view.getBottomView(), view.getHeaderView(), view.getEmptyView(), "ddq=" + view.getViewType(), 0);
        loader.setRetry(view.getRetryButton());
        loader.setFloatBlock(view.getNoNetView(), view.getTitleView(), view.getSubTitleView(), view.getFooterView());
    }

    @Override
    public void requestData(int requestCode) {
        loader.request(requestCode);
    }
}
