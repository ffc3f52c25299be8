/*
 * Stand-in for the AdvancedWebView library (no registry here serves it): a plain WebView that keeps the
 * listener it is given; the page callbacks come from the WebViewClient the caller sets.
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    protected Listener mListener;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the activity and only stores the listener, never calling it; the library fires these
     * callbacks itself.
     */
    public void setListener(Activity activity, Listener listener) {
        mListener = listener;
    }
}
