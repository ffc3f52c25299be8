/*
 * A FrameLayout subclass that only passes its inflation attributes on to FrameLayout and adds no
 * behaviour of its own.
 */
package com.cylerex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of the today tab's floating ad.
 */
public class DragFloatView extends FrameLayout {

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
