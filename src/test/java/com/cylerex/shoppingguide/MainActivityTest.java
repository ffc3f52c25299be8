/*
 * Tests the main screen's tab pager and the shopping-cart web tab through the WebView shadow,
 * which loads nothing and only records calls. Each test therefore drives the page's WebViewClient
 * by hand and reads back what the app asked of the view. They cover the six-tab start and the cart
 * page's refresh, back and reload-base controls. They also cover opening another app for a non-web
 * scheme only when its package is installed, and the offline reload block.
 */
package com.cylerex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylerex.shoppingguide.ui.activity.MainActivity;
import com.cylerex.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.cylerex.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.dataoke.shoppingguide.app231140.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class MainActivityTest extends AppTest {
    /**
     * The cart address the tab is expected to load; the item address stands for a link followed
     * inside the page.
     */
    private static final String CART = "http://h5.m.taobao.com/mlapp/cart.html";
    private static final String ITEM = "http://h5.m.taobao.com/item.html";

    @Test
    public void startsWithSixTabs() throws Exception {
        MainActivity activity = startMain();
        ViewPager pager = activity.findViewById(R.id.viewpager_main);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("Today", pager.getAdapter().getPageTitle(0));
        selectTab(activity, 3);
        assertEquals(3, pager.getCurrentItem());
        ProgressBar bar = find(activity.getSupportFragmentManager(), IndexBroadcastFragment.class)
                .getView().findViewById(R.id.bar_ProgressBar);
        // The broadcast tab's progress bar is expected to read 48 once that tab is shown.
        assertEquals(48, bar.getProgress());
    }

    @Test
    public void shopCarTabLoadsCartAndGoesBackThroughWebHistory() throws Exception {
        MainActivity activity = startMain();
        View page = shopCarPage(activity);
        WebView webView = page.findViewById(R.id.webview_shop_car);
        ShadowWebView shadow = shadowOf(webView);
        // Nothing is loaded until the tab is selected; tab index 4 is the shopping cart.
        assertNull(shadow.getLastLoadedUrl());
        selectTab(activity, 4);
        waitFor(() -> CART.equals(shadow.getLastLoadedUrl()));

        page.findViewById(R.id.linear_shop_car_top_refresh).performClick();
        // The refresh control calls reload exactly once.
        assertEquals(1, shadow.getReloadInvocations());

        // A link is loaded in the view; the shadow keeps no history of its own, so the test records it.
        WebViewClient client = shadow.getWebViewClient();
        // Returning false keeps the link inside this view, and the next assertion shows that the
        // client loaded the item address itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, ITEM));
        assertEquals(ITEM, shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(CART);
        shadow.pushEntryToHistory(ITEM);
        // With two history entries the back key goes to the web view: onKeyDown returns true,
        // goBack runs once and the current URL returns to the cart.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(CART, webView.getUrl());

        client.shouldOverrideUrlLoading(webView, ITEM);
        shadow.pushEntryToHistory(ITEM);
        // The reload-base control loads the cart again and clears the history, so the later back
        // handler finds nothing to go back to: it returns false and goBack stays at one call.
        page.findViewById(R.id.linear_shop_car_top_load_base).performClick();
        assertEquals(CART, shadow.getLastLoadedUrl());
        assertTrue(shadow.wasClearHistoryCalled());
        assertFalse(IndexShopCarFragment.onBackKeyPressed(KeyEvent.KEYCODE_BACK, null));
        assertEquals(1, shadow.getGoBackInvocations());
    }

    @Test
    public void externalLinkOpensTheAppOnlyWhenInstalled() throws Exception {
        MainActivity activity = startMain();
        View page = shopCarPage(activity);
        WebView webView = page.findViewById(R.id.webview_shop_car);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        Application app = RuntimeEnvironment.getApplication();

        // The client always claims the non-web scheme by returning true, but while the scheme's
        // app package is not installed no activity is started.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tmall://page/detail?id=1"));
        assertNull(shadowOf(app).getNextStartedActivity());

        PackageInfo tmall = new PackageInfo();
        tmall.packageName = "com.tmall.wireless";
        // Once the package is registered, the same link starts an ACTION_VIEW intent that carries
        // the link unchanged.
        shadowOf(app.getPackageManager()).installPackage(tmall);
        assertTrue(client.shouldOverrideUrlLoading(webView, "tmall://page/detail?id=1"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("tmall://page/detail?id=1", started.getDataString());
    }

    @Test
    public void offlinePageShowsTheReloadBlock() throws Exception {
        MainActivity activity = startMain();
        View page = shopCarPage(activity);
        WebView webView = page.findViewById(R.id.webview_shop_car);
        View reload = page.findViewById(R.id.linear_shop_car_top_load_base);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // onPageStarted is called by hand because the shadow never starts pages; with the default
        // connected network the reload block stays hidden.
        client.onPageStarted(webView, CART, null);
        assertFalse(shown(reload));
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the next page start counts as offline, which shows the block with
        // the offline text in tv_fix.
        shadowOf(manager).setActiveNetworkInfo(null);
        client.onPageStarted(webView, CART, null);
        assertTrue(shown(reload));
        assertEquals(activity.getString(R.string.web_offline), ((TextView) page.findViewById(R.id.tv_fix)).getText().toString());
    }

    private static View shopCarPage(MainActivity activity) {
        // The shop-car tab's view exists before its tab is selected, so tests can reach its web
        // view straight after startMain.
        return find(activity.getSupportFragmentManager(), IndexShopCarFragment.class).getView();
    }
}
