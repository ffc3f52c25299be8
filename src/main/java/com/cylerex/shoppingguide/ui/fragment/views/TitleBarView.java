package com.cylerex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Personal-centre contract: the cache-size and version-name texts, the version-name row and the
 * top logo, plus the activity that hosts them.
 */
public interface TitleBarView {
    Activity getHostActivity();

    TextView getCacheSizeView();

    TextView getVersionNameView();

    LinearLayout getVersionNameLayout();

    ImageView getTopLogoView();
}
