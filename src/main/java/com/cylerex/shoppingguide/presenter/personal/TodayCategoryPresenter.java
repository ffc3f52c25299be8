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
        view.getTitleView().setText(String.valueOf(position));
    }

    @Override
    public void initView() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(),
                view.getBottomView(), view.getHeaderView(), null, "cid=" + view.getCid(), 0);
    }

    @Override
    public void initListener() {
        loader.setRetry(view.getRetryButton());
        loader.setSortGroup(view.getRadioGroup());
        loader.setFloatBlock(view.getEmptyView(), view.getTitleView(), view.getSubTitleView(), view.getTopView());
    }

    @Override
    public void fetchData(int requestCode) {
        loader.request(requestCode);
    }
}
