/*
 * Serves the personal tab's rows from the host activity. loadData fills in the cache size and the
 * installed version name, and clearCache empties the cache folder and shows the new size. The page
 * methods map a page code to a string resource and open it with a VIEW intent. checkUpdate asks
 * the server's "version" endpoint and compares the answer with the installed version name through
 * compareVersions.
 */
package com.cylerex.shoppingguide.presenter.personal;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.cylerex.shoppingguide.presenter.personal.contract.PersonalPresenter;
import com.cylerex.shoppingguide.ui.fragment.views.TitleBarView;
import com.cylerex.shoppingguide.util.HttpUtil;
import com.cylerex.shoppingguide.util.LogUtil;
import com.dataoke.shoppingguide.app231140.R;

import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

/**
 * The personal tab: cache size and version name, clearing the cache, sharing, the update check
 * against the goods server, and the pages behind its rows.
 */
public class PersonalPresenterImpl implements PersonalPresenter {
    private final TitleBarView view;

    public PersonalPresenterImpl(TitleBarView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        showCacheSize();
        view.getVersionNameView().setText(versionName());
    }

    /**
     * 20005 footprint, 20006 feedback, 20007 service centre, 20008 about us: pages under api_base_url.
     */
    @Override
    public void openPage(int pageCode) {
        Activity activity = view.getHostActivity();
        // For example, code 20006 gives api_base_url followed by the page_feedback string. The two
        // are joined with no separator, so the two resources must fit together as written.
        openUrl(activity.getString(R.string.api_base_url) + activity.getString(pageUrl(pageCode)));
    }

    /**
     * 30001 cart, 30002 orders, 30003 logistics, 30004 after-sale: web pages.
     */
    @Override
    public void openShoppingPage(int pageCode) {
        // Shopping pages are full addresses on their own, so api_base_url is not put in front of
        // them.
        openUrl(view.getHostActivity().getString(pageUrl(pageCode)));
    }

    @Override
    public void clearCache() {
        delete(view.getHostActivity().getCacheDir());
        // The size is read again after the delete so that the row shows what is left. It shows
        // 0.0KB only if every file could be deleted.
        showCacheSize();
        Toast.makeText(view.getHostActivity(), R.string.cache_cleared, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
    }

    /**
     * Opens the download address when the server's version name is newer than the installed one.
     */
    @Override
    public void checkUpdate() {
        final Activity activity = view.getHostActivity();
        HttpUtil.get(activity, "version", new HttpUtil.Callback() {
            @Override
            public void onSuccess(Object json) {
                JSONObject version = (JSONObject) json;
                // A newer server version opens its "url" field in a viewer; an equal or older one
                // shows the up-to-date toast.
                if (compareVersions(version.optString("versionName"), versionName()) > 0) {
                    openUrl(version.optString("url"));
                } else {
                    Toast.makeText(activity, R.string.update_newest, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static int pageUrl(int pageCode) {
        switch (pageCode) {
            case 20005:
                return R.string.page_footprint;
            case 20006:
                return R.string.page_feedback;
            case 20007:
                return R.string.page_service;
            case 20008:
                return R.string.page_about_us;
            case 30001:
                return R.string.url_cart;
            case 30002:
                return R.string.url_orders;
            case 30003:
                return R.string.url_logistics;
            case 30004:
                return R.string.url_after_sale;
            // Any other code throws IllegalArgumentException, so a row with an unmapped code fails
            // when it is tapped.
            default:
                throw new IllegalArgumentException("no page " + pageCode);
        }
    }

    private void openUrl(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void showCacheSize() {
        long bytes = size(view.getHostActivity().getCacheDir());
        // Below one megabyte the size is shown in KB, otherwise in MB, with one decimal. Locale.US
        // makes the decimal mark a point. For example, 512000 bytes shows 500.0KB and 3145728
        // bytes shows 3.0MB.
        String text = bytes < 1024 * 1024
                ? String.format(Locale.US, "%.1fKB", bytes / 1024.0)
                : String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024));
        view.getCacheSizeView().setText(text);
    }

    private String versionName() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the error is logged and an empty name is returned instead of an
            // exception.
            LogUtil.log("no package info: " + e);
            return "";
        }
    }

    /**
     * Compares dotted version names number by number; a missing part counts as 0.
     */
    static int compareVersions(String a, String b) {
        // split takes a regex, hence the escaped dot. For example, "1.10" against "1.9" compares 1
        // with 1, then 10 with 9, and returns 1. "2.0" against "2" pads the missing part with 0
        // and returns 0. A part that is not a whole number makes Integer.parseInt throw
        // NumberFormatException, which is passed on to the caller.
        String[] partsA = a.split("\\.");
        String[] partsB = b.split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            int numberA = i < partsA.length ? Integer.parseInt(partsA[i].trim()) : 0;
            int numberB = i < partsB.length ? Integer.parseInt(partsB[i].trim()) : 0;
            if (numberA != numberB) {
                return numberA < numberB ? -1 : 1;
            }
        }
        return 0;
    }

    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        // listFiles gives null for a folder it cannot read, and such a folder then counts as 0
        // bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void delete(File folder) {
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete removes a folder only when it is empty, so
                // the recursion empties each subfolder before the subfolder itself is deleted.
                delete(child);
                child.delete();
            }
        }
    }
}
