/*
 * Getter-only contract for a tabbed screen: its title row with count text and icon, the host
 * activity and fragment, a HackyViewPager with its CustomTabLayout, a grid view and an error view.
 */
package com.cylerex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerex.shoppingguide.ui.fragment.base.BaseFragment;
import com.cylerex.shoppingguide.ui.widget.HackyViewPager;
import com.cylerex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface TabHostView {
    LinearLayout getTitleLayout();

    TextView getCountText();

    ImageView getIconView();

    Activity getHostActivity();

    BaseFragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    GridView getGridView();

    LinearLayout getErrorView();
}
