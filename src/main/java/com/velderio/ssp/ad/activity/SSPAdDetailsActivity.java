/*
 * Shows the URL passed in the intent extra in a full-screen WebView with JavaScript and DOM
 * storage on. It closes at once when that extra is missing or empty. Back walks the page history
 * before leaving, and the WebView is destroyed when the activity ends.
 */
package com.velderio.ssp.ad.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velderio.ssp.base.activity.SSPBaseActivity;

import sdk.ad.common.base.constants.ErrorStrings;
import ssp.sdk.core.base.util.StringResolver;

/**
 * 广告详情页：在WebView中打开传入的点击链接。Back goes back in the page history first.
 */
public class SSPAdDetailsActivity extends SSPBaseActivity {

    /**
     * Intent extra with the URL to show.
     */
    public static final String URL = StringResolver.decode(ErrorStrings.KEY_URL);

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null intent and a missing extra both give null, which the empty check below turns into
        // finish().
        String url = getIntent() != null ? getIntent().getStringExtra(URL) : null;
        if (TextUtils.isEmpty(url)) {
            finish();
            // The return after finish() means no view is built, so webView stays null, which
            // onKeyDown and onDestroy both check for.
            return;
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Links open inside this page, not in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // webView is null when onCreate ended early, so Back then goes straight to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
