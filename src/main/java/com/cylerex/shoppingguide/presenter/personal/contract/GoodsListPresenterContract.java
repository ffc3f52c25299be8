/*
 * Calls on a DDQ list presenter: set it up, request by code and show a position.
 */
package com.cylerex.shoppingguide.presenter.personal.contract;

/**
 * Presenter of the DDQ goods list.
 */
public interface GoodsListPresenterContract {
    void updateCurrentPosition(int position);

    void init();

    void requestData(int requestCode);
}
