/*
 * Getter-only contract a grid list screen hands to the code driving it, covering its recycler
 * view, swipe layout, grid layout manager and state views; getActivity and getTag match a support
 * Fragment's own methods, so a fragment implementing it already provides them.
 */
package com.cylerex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cylerex.shoppingguide.ui.widget.BetterRecyclerView;

public interface GridListView {
    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    String getTag();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getEmptyView();

    LinearLayout getErrorView();

    TextView getTitleView();

    TextView getSubTitleView();

    LinearLayout getLoadingView();

    LinearLayout getNetworkView();

    Button getRetryButton();
}
