/*
 * Drives a 9.9 goods page through a GoodsListLoader created in init, which must run before
 * requestData. The view's category tag becomes the price ceiling, "max_price=" followed by the
 * tag, and sort starts at 0. No empty block is passed, so an empty answer shows only an empty
 * list.
 */
package com.cylerex.shoppingguide.presenter.personal;

import com.cylerex.shoppingguide.presenter.personal.contract.NineNineListPresenterContract;
import com.cylerex.shoppingguide.ui.fragment.views.RadioGroupListView;

/**
 * A 9.9 page: the goods at or under the page's price (its category tag), sortable.
 */
public class NineNineListPresenter implements NineNineListPresenterContract {
    private final RadioGroupListView view;
    private GoodsListLoader loader;

    public NineNineListPresenter(RadioGroupListView view) {
        this.view = view;
    }

    @Override
    public void updateCurrentPosition(int position) {
        view.getFloatBtnNumCurrent().setText(String.valueOf(position));
    }

    @Override
    public void init() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(),
                view.getLoadingView(), view.getErrorView(), null, "max_price=" + view.getCategoryTag(), 0);
        loader.setRetry(view.getRetryButton());
        // The sort buttons change the loader's sort code and reload the page.
        loader.setSortGroup(view.getRadioGroup());
        loader.setFloatBlock(view.getFloatBtn(), view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getFloatBtnToTop());
    }

    @Override
    public void requestData(int requestCode) {
        loader.request(requestCode);
    }
}
