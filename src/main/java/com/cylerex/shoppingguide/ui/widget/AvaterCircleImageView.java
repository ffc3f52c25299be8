/*
 * An ImageView subclass that only passes the layout's attributes on to ImageView; it changes no
 * drawing or behaviour.
 */
package com.cylerex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The avatar picture.
 */
public class AvaterCircleImageView extends ImageView {

    public AvaterCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
