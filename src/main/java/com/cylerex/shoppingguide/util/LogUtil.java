/*
 * Writes debug-level messages through android.util.Log; the one-argument form uses the shared
 * ShoppingGuide tag.
 */
package com.cylerex.shoppingguide.util;

import android.util.Log;

/**
 * Debug logging under one tag, or under the caller's.
 */
public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
