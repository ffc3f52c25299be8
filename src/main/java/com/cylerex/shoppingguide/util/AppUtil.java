/*
 * Keeps one process-wide context set by init and reports whether a package is installed by asking
 * the package manager for its info. isInstalled needs init to have run first.
 */
package com.cylerex.shoppingguide.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package look-ups through the application's package manager; MainActivity hands in the context.
 */
public class AppUtil {
    private static Context context;

    public static void init(Context appContext) {
        // Keeping the application context means the static field never holds the activity that was
        // passed in.
        context = appContext.getApplicationContext();
    }

    public static boolean isInstalled(String packageName) {
        try {
            // Flags 0 ask only for basic info; a package that is not installed throws, and the
            // catch turns that into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
