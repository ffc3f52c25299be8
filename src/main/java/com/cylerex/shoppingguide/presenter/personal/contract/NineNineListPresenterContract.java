/*
 * Calls on a 9.9 page presenter: set it up, request by request code and show a position.
 */
package com.cylerex.shoppingguide.presenter.personal.contract;

/**
 * Presenter of a 9.9 goods page.
 */
public interface NineNineListPresenterContract {
    void updateCurrentPosition(int position);

    void init();

    void requestData(int requestCode);
}
