/*
 * Calls on a category page presenter: set up its views, wire its listeners, fetch by request code
 * and show a position.
 */
package com.cylerex.shoppingguide.presenter.personal.contract;

/**
 * Presenter of a today-tab category page.
 */
public interface CategoryGoodsView {
    void setCurrentPosition(int position);

    void initView();

    void initListener();

    void fetchData(int requestCode);
}
