/*
 * Getter-only contract for a grid screen keyed by a cid string, exposing its recycler view and
 * grid layout manager, swipe layout, radio group and order view, the floating button block, error
 * and loading views, retry button and divider.
 */
package com.cylerex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cylerex.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Declares every method of RadioGroupListView plus the sort bar and a divider, though it does
 * not extend that interface.
 */
public interface RadioGroupGridView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * RadioGroupListView has no getCid; its key is getCategoryTag, so a class implementing both
     * contracts needs both methods.
     */
    String getCid();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNum();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTop();

    RadioGroup getRadioGroup();

    LinearLayout getOrderView();

    LinearLayout getErrorView();

    LinearLayout getLoadingView();

    Button getRetryButton();

    View getDivider();
}
