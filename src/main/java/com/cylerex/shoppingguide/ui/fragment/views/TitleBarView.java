package com.cylerex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar contract: title and subtitle text, a container and one image view, plus the activity
 * that hosts them.
 */
public interface TitleBarView {
    Activity getHostActivity();

    TextView getTitleView();

    TextView getSubTitleView();

    LinearLayout getContainer();

    ImageView getImageView();
}
