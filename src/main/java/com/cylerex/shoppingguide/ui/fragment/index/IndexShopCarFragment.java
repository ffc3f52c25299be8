/*
 * Shows a web page inside the shop-car tab, with a progress bar, title text, and refresh and
 * reload buttons. inflateLayout stores the web view and title in static fields and calls loadData,
 * which queues message 0 so that loadHomeUrl runs 100 ms later. setupViews installs the
 * WebViewClient and WebChromeClient that drive the progress bar, the title and isCartPage. The
 * static onBackKeyPressed uses isCartPage and the web history to decide whether a back press steps
 * back inside the page or is left to the caller. Links with other schemes are handed to an
 * installed app or dropped.
 */
package com.cylerex.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app231140.R;
import com.cylerex.shoppingguide.ui.fragment.base.BaseFragment;
import com.cylerex.shoppingguide.util.AppUtil;
import com.cylerex.shoppingguide.util.LogUtil;
import com.cylerex.shoppingguide.util.WebLoadingHelper;

import im.delight.android.webview.AdvancedWebView;

/**
 * Shopping-cart tab that shows a web page. webView, titleView, isCartPage and homeUrl are static
 * so the static back-key handler can reach them. They hold the views from the most recently
 * inflated instance until its view is destroyed.
 */
public class IndexShopCarFragment extends BaseFragment implements View.OnClickListener, AdvancedWebView.Listener {

    private static AdvancedWebView webView;       //  显示web页面的webView
    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;                 // 刷新
    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload;                           // 加载失败再次加载
    @Bind(R.id.tv_fix)
    TextView tvFix;                                       // 加载失败图片的显示
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;                                  // 显示加载进度的ProgressBar
    private static TextView titleView;

    /**
     * shouldOverrideUrlLoading sets this for each navigated URL, and the reload button also sets
     * it. While it is true, onBackKeyPressed does not step back in the web history.
     */
    private static boolean isCartPage = false;                    // 是否为购物车页面

    private static String homeUrl = "http://h5.m.taobao.com/mlapp/cart.html";     // 购物车链接

    public IndexShopCarFragment() {
    }

    /**
     * Consumes the press (returns true) only when the key is back, the web view has history and
     * the current page is not the cart page. In that case it steps back and copies the web view's
     * title into titleView. In every other case, including non-back keys, isCartPage is cleared
     * and false is returned. Both static views are dereferenced, so this must be called only while
     * an instance's view exists.
     */
    public static boolean onBackKeyPressed(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !isCartPage) {
            goBackIfPossible();  //  返回上一级
            titleView.setText(webView.getTitle());
            return true;
        } else {
            isCartPage = false;
        }
        return false;
    }

    private static void goBackIfPossible() {     //  如果可以则执行返回上一级的动作
        LogUtil.log("true---->?", "" + String.valueOf(isCartPage));
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * Message 0 loads the home URL; message 1 is accepted but does nothing. The handler is what
     * lets loadData delay the load instead of calling loadHomeUrl directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                loadHomeUrl();
            } else if (msg.what == 1) {

            }
        }
    };

    private void loadHomeUrl() {
        if (homeUrl != null && !"".equals(homeUrl)) {
            if (homeUrl.startsWith("http://") || homeUrl.startsWith("https://")) {
                webView.loadUrl(homeUrl);                                               //  如果是以http开头则直接加载此地址
            } else {
                if (homeUrl.startsWith("www.") || homeUrl.startsWith("m.") || homeUrl.startsWith(
                        "h5.")) {                        //  如果是这几种开头则拼装http再加载
                    homeUrl = "http://" + homeUrl;
                    webView.loadUrl(homeUrl);
                } else {
                    webView.loadUrl(homeUrl);                                             //  其余的都为特殊scheme
                }
            }
        }
    }

    @Override
    protected void loadData() {
        if (visible && loaded) {
            // loaded is cleared before queuing, so one inflate queues the home page at most once.
            // If the tab is not visible on the first call, loaded stays true and a later call made
            // while visible still queues it.
            loaded = false;
            LogUtil.log("Title", webView.getTitle() + "");
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }

    @Override
    protected void setupViews() {
        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);
        // Registers this fragment for AdvancedWebView's listener callbacks, all of which are empty
        // below.
        webView.setListener(getActivity(), this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String url1 = view.getUrl();
                // On a cart-page URL the back history is cleared. canGoBack is then false, so
                // onBackKeyPressed does not consume back on the cart page.
                if (url1.contains("http://h5.m.taobao.com/mlapp/cart.html") || url1.contains
                        ("h5.m.taobao.com/awp/base/cart"
                                + ".html") || url1.contains("h5.m.taobao.com/mlapp/cart.html")) {
                    view.clearHistory();
                }
                progressShopCar.setVisibility(View.GONE);  //  进度条隐藏
                titleView.setText(view.getTitle());     //  标题设置
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressShopCar.setVisibility(View.VISIBLE);   //  开始加载后就显示进度条
                WebLoadingHelper.onPageStarted(getActivity(), url, webView, linearShopCarTopReload, tvFix);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // isCartPage tracks the latest navigation: it is true only when the URL contains
                // the cart path checked here, and false for every other link.
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    isCartPage = true;
                } else {
                    isCartPage = false;
                }
                LogUtil.log("url---->?", url + "");
                // http and https URLs load in this view. Other schemes become an ACTION_VIEW
                // intent that is passed to startActivity only when isAppInstalled accepts the scheme;
                // otherwise the link is dropped.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);    // 重新加载链接
                    return false;
                } else {
                    // The intent's scheme comes from the parsed URI, so isAppInstalled sees the
                    // link's own scheme.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (isAppInstalled(intent.getScheme())) {
                        startActivity(intent);
                    }
                }
                // Returning true tells the WebView this link was handled here, so it does not try
                // to load the non-http URL itself.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {    //  进度改变
                // newProgress runs from 0 to 100 and is copied straight to the bar; onPageFinished
                // hides the bar.
                progressShopCar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {  //  标题修改
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        });
    }

    /**
     * Empty, because the listeners for both buttons and the web view are attached in setupViews.
     */
    @Override
    public void setListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The AdvancedWebView.Listener callbacks are empty, so these events change nothing in this
     * fragment. Loading state is handled by the WebViewClient and WebChromeClient set in
     * setupViews.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                    String contentDisposition, String userAgent) {
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        // The title and web view are looked up here rather than bound, and stored in the static
        // fields, replacing any left by an earlier instance.
        titleView = rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = rootView.findViewById(R.id.webview_shop_car);
        // Setting loaded and calling loadData right after inflation queues the home page as soon
        // as the views exist, provided the tab is visible.
        loaded = true;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The queued home page is dropped with the view; inflateLayout queues it again.
        handler.removeMessages(0);
        // destroy releases the web view before the static reference is dropped. The nulls keep the
        // static fields from holding the destroyed views.
        webView.destroy();
        webView = null;
        titleView = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_shop_car_top_refresh:                   //  页面刷新
                webView.reload();     // 重新加载
                break;
            case R.id.linear_shop_car_top_load_base:                  //  重新加载
                // The reload button treats the result as the cart page: isCartPage is set so back
                // is not consumed, and the history is cleared after the home URL load is started.
                isCartPage = true;
                loadHomeUrl();
                webView.clearHistory();
                break;
            default:
                break;
        }
    }

    private boolean isAppInstalled(String scheme) {
        boolean installed = false;
        // Only the two schemes compared here map to a package name checked with
        // AppUtil.isInstalled. Every other scheme returns false, so its link is dropped.
        if (scheme.equals("tmall")) {            //  判断是否是天猫
            installed = AppUtil.isInstalled("com.tmall.wireless");
        } else if (scheme.equals("taobao")) {     // 判断是否是淘宝
            installed = AppUtil.isInstalled("com.taobao.taobao");
        }
        return installed;
    }
}
