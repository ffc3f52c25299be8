/*
 * Getter-only contract for a list screen keyed by a category tag string, with a radio group, swipe
 * layout, the floating button block, error and loading views and a retry button.
 */
package com.cylerex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cylerex.shoppingguide.ui.widget.BetterRecyclerView;

public interface RadioGroupListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryTag();

    RadioGroup getRadioGroup();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * The layout manager is a GridLayoutManager, the same type the grid contract returns.
     */
    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNum();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTop();

    LinearLayout getErrorView();

    LinearLayout getLoadingView();

    Button getRetryButton();
}
