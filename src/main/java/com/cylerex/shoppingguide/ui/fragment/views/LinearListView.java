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
 * Same shape as the grid contract, but with a linear layout manager, a no-network layout, and
 * header, footer and bottom containers.
 */
public interface LinearListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    int getViewType();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyView();

    RelativeLayout getNoNetView();

    LinearLayout getLoadingView();

    TextView getTitleView();

    TextView getSubTitleView();

    LinearLayout getFooterView();

    LinearLayout getHeaderView();

    LinearLayout getBottomView();

    Button getRetryButton();
}
