/*
 * A ViewPager subclass that only passes its inflation attributes on to ViewPager and overrides
 * nothing.
 */
package com.cylerex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.view.ViewPager;

/**
 * The today tab's pager.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
