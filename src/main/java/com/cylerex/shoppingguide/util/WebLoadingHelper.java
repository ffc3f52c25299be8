/*
 * Checks the active network when a page starts loading. Offline, it stops the load, sets the
 * offline text and shows the reload block; online, it hides the block.
 */
package com.cylerex.shoppingguide.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app231140.R;

/**
 * Shows a web page's reload block while the device is offline.
 */
public class WebLoadingHelper {

    public static void onPageStarted(Activity activity, String url, WebView webView, View reloadLayout, TextView tvFix) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Both no active network and a network that is not connected count as offline.
        if (info == null || !info.isConnected()) {
            LogUtil.log("offline, not loading " + url);
            webView.stopLoading();
            tvFix.setText(R.string.web_offline);
            reloadLayout.setVisibility(View.VISIBLE);
        } else {
            reloadLayout.setVisibility(View.GONE);
        }
    }
}
