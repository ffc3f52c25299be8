/*
 * Drives the new-arrival page through a GoodsListLoader built in initView, which must run before
 * fetchData. The loader has no filter and a fixed sort of 1. It gets no loading or empty block, so
 * a first load shows nothing until the answer comes. A tap on the error block reloads through the
 * view itself rather than through the loader.
 */
package com.cylerex.shoppingguide.presenter.personal;

import android.view.View;

import com.cylerex.shoppingguide.presenter.personal.contract.NewsArrivalView;
import com.cylerex.shoppingguide.ui.fragment.views.RecyclerHeaderView;

/**
 * The new-arrival page: all goods, newest first (sort=1). A tap on its error block reloads the view.
 */
public class TodayNewsArrivalPresenter implements NewsArrivalView {
    private static final int SORT_NEWEST = 1;
    private final RecyclerHeaderView view;
    private GoodsListLoader loader;

    public TodayNewsArrivalPresenter(RecyclerHeaderView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        view.getFloatBtnNumCurrent().setText(String.valueOf(position));
    }

    @Override
    public void initView() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(),
                null, view.getErrorView(), null, "", SORT_NEWEST);
        view.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.reload();
            }
        });
        loader.setFloatBlock(view.getFloatBtn(), view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getFloatBtnToTop());
    }

    @Override
    public void fetchData(int requestCode) {
        // The first REQUEST_NEWS_ARRIVAL is a first load; once the list has an adapter, the same
        // code refreshes behind the swipe layout.
        loader.request(requestCode);
    }
}
