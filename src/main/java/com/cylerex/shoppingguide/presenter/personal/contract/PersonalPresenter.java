/*
 * Actions behind the personal tab's rows, from filling in its labels to the update check.
 */
package com.cylerex.shoppingguide.presenter.personal.contract;

/**
 * Presenter of the personal tab's rows.
 */
public interface PersonalPresenter {
    void loadData();

    void openPage(int pageCode);

    void openShoppingPage(int pageCode);

    void clearCache();

    void share();

    void checkUpdate();
}
