/*
 * Calls on the new-arrival presenter: set up its views, fetch by request code and show a position.
 */
package com.cylerex.shoppingguide.presenter.personal.contract;

/**
 * Presenter of the today tab's new-arrival page.
 */
public interface NewsArrivalView {
    void setCurrentPosition(int position);

    void initView();

    void fetchData(int requestCode);
}
