/*
 * Stand-in for the SwipeToLoadLayout library's refresh listener (no registry here serves the library):
 * the support library's refresh listener under the library's name.
 */
package com.aspsine.swipetoloadlayout;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Extends the support library's SwipeRefreshLayout listener, which the library's own interface
 * does not.
 */
public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    void onRefresh();
}
