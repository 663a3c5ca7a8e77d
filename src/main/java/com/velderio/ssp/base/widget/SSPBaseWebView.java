package com.velderio.ssp.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velderio.ssp.base.tools.IntentUtil;

/**
 * WebView used by the SDK pages. Its own clients report the page title and the result of each
 * main-frame load through OnLoadCallback. A page that installs its own clients loses these
 * reports.
 */
public class SSPBaseWebView extends WebView {

    /**
     * Page events reported to the screen that holds the view.
     */
    public interface OnLoadCallback {

        /**
         * A load finished: success is false when the main frame failed, msg then holds the error
         * description; on success msg is the loaded url.
         */
        void onStatusChanged(boolean success, String msg);

        /**
         * The page reported its title.
         */
        void onTitleReceived(String title);
    }

    private static final int REQUEST_FILE_CHOOSER = 101;

    private OnLoadCallback onLoadCallback;
    private ValueCallback<Uri[]> filePathCallback;
    private boolean loadFailed;

    public SSPBaseWebView(Context context) {
        super(context);
        init();
    }

    public SSPBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The SDK pages talk to the app through JavaScript bridges.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new LoadClient());
        setWebChromeClient(new ChromeClient());
    }

    public void setOnLoadCallback(OnLoadCallback onLoadCallback) {
        this.onLoadCallback = onLoadCallback;
    }

    /**
     * Hands the result of the file chooser started by the page back to it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }

    /**
     * Opens the url in an outside app (browser, market, ...) when one can handle it.
     */
    public void openLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (IntentUtil.canHandle(intent)) {
            getContext().startActivity(intent);
        }
    }

    /**
     * Called with the page's load progress (0-100).
     */
    protected void onProgressChanged(int progress) {
    }

    private class LoadClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!loadFailed && onLoadCallback != null) {
                onLoadCallback.onStatusChanged(true, url);
            }
        }

        /**
         * Main-frame errors only: the newer overload forwards here for the main frame.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadFailed = true;
            if (onLoadCallback != null) {
                onLoadCallback.onStatusChanged(false, description);
            }
        }
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (onLoadCallback != null) {
                onLoadCallback.onTitleReceived(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            SSPBaseWebView.this.onProgressChanged(newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // The SDK inflates its pages in an activity, so the context is that activity.
            if (!(getContext() instanceof Activity)) {
                return false;
            }
            Activity activity = (Activity) getContext();
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = callback;
            try {
                activity.startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
            } catch (Exception e) {
                filePathCallback = null;
                return false;
            }
            return true;
        }
    }
}
