/*
 * Builds one inflated TextView per tab item, and a tap on a tab calls setCurrentItem on the pager.
 * One shared page listener keeps the selected state in step with the pager. setViewPager may be
 * called again: it drops the old views, registers the same listener again, then marks the pager's
 * current page.
 */
package com.cylerex.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app231140.R;

import java.util.List;

/**
 * Tab strip over a ViewPager: one title per TabItem, a tap selects that page and the current page's tab
 * is marked selected.
 */
public class CustomTabLayout extends LinearLayout {
    /**
     * There is one instance per layout, so the remove-then-add in setViewPager always finds and
     * replaces the same object.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            markTab(position);
        }
    };

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager viewPager, List<TabItem> tabItems) {
        removeAllViews();
        for (int i = 0; i < tabItems.size(); i++) {
            TextView tabView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tab, this, false);
            tabView.setText(tabItems.get(i).getTitle());
            // Copied to a final local so that each click listener keeps its own index and not the
            // loop's last value.
            final int position = i;
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(tabView);
        }
        // Set again on every refresh of the tabs, so the listener is put on the pager only once.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        markTab(viewPager.getCurrentItem());
    }

    private void markTab(int position) {
        // Only the child at position is selected; a position past the last tab, or an empty strip,
        // leaves every tab unselected.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
