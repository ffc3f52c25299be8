/*
 * A RecyclerView subclass that only hands its inflation attributes to RecyclerView, adding no
 * behaviour of its own.
 */
package com.cylerex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.RecyclerView;

/**
 * The goods lists' RecyclerView.
 */
public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
