package com.cylerex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cylerex.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Same shape as the grid contract, but with a linear layout manager, the round's type tag and the
 * float block's views.
 */
public interface LinearListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    int getTypeTag();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyView();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNum();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTop();

    LinearLayout getErrorView();

    LinearLayout getLoadingView();

    Button getRetryButton();
}
