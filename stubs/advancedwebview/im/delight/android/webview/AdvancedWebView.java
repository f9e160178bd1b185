/*
 * Stand-in for Android-AdvancedWebView's im.delight.android.webview.AdvancedWebView
 * (com.github.delight-im:Android-AdvancedWebView, not served on Maven Central): a WebView that
 * reports page starts and finishes to its Listener. No page script runs here, so a hosted
 * payment page loaded into it (the card gateway's checkout) never redirects to its success URL:
 * the payment stays unpaid unless a test itself loads that URL.
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private WebViewClient customClient;

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The activity is ignored, and onActivityResult below is empty: the library uses both to hand
     * file-chooser results back, so file uploads get nothing in this stub.
     */
    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    public void setCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        customClient = client;
        super.setWebViewClient(client);
    }

    public void loadHtml(String html, String baseUrl) {
        loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
        reportLoad(baseUrl);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        reportLoad(url);
    }

    /**
     * Posts started and then finished on the main looper right after every load, without waiting
     * for the page and never calling onPageError, unlike the library, which reports the page's
     * real events.
     */
    private void reportLoad(String url) {
        handler.post(() -> {
            if (customClient != null) {
                customClient.onPageStarted(this, url, null);
            }
            if (listener != null) {
                listener.onPageStarted(url, null);
            }
            if (customClient != null) {
                customClient.onPageFinished(this, url);
            }
            if (listener != null) {
                listener.onPageFinished(url);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        destroy();
    }
}
