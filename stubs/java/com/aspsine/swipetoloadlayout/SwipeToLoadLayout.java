/*
 * Stand-in for the SwipeToLoadLayout library (no registry here serves it): the support library's
 * SwipeRefreshLayout, whose scrolling child is the view with the id swipe_target.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Extends SwipeRefreshLayout, whereas the library's layout is its own ViewGroup; the load-more
 * methods the library offers are absent.
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
