/*
 * Exposes page-callable methods that report whether a package is installed, launch an installed
 * app and pass links to the WebView. Each method posts its work to the view before touching it.
 * Browser and InstallAPP both go through openLink, so they behave the same.
 */
package com.velderio.ssp.core;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.velderio.ssp.base.tools.IntentUtil;
import com.velderio.ssp.base.widget.SSPBaseWebView;

/**
 * JavaScript interface of the task pages (SSPTaskFragment, SSPSuperTaskFragment). It offers the
 * same calls as the game page's bridge; each runs on the WebView's thread.
 */
public class TaskJsBridge {

    /**
     * Every reply to the page and every opened link goes through this view.
     */
    private final SSPBaseWebView webView;

    public TaskJsBridge(SSPBaseWebView webView) {
        this.webView = webView;
    }

    /**
     * Answers the page through CheckInstall_Return(1) when the package is installed, else (0).
     */
    @JavascriptInterface
    public void CheckInstall(final String packageName) {
        // Posted because JavascriptInterface calls arrive on a background thread, while loadUrl
        // has to run on the view's thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // For example, an installed package runs "javascript:CheckInstall_Return(1)" in
                // the page.
                webView.loadUrl("javascript:CheckInstall_Return(" + (IntentUtil.isAppInstalled(packageName) ? "1)" : "0)"));
            }
        });
    }

    @JavascriptInterface
    public void OpenAPP(final String packageName) {
        // The install check runs on the calling thread; a missing app gets no reply and no launch.
        if (!IntentUtil.isAppInstalled(packageName)) {
            return;
        }
        webView.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = webView.getContext().getPackageManager().getLaunchIntentForPackage(packageName);
                // getLaunchIntentForPackage gives null for a package with no launcher entry, and
                // then nothing starts.
                if (intent != null) {
                    // setFlags replaces the intent's flags; NEW_TASK lets startActivity work from
                    // a context that is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    webView.getContext().startActivity(intent);
                }
            }
        });
    }

    @JavascriptInterface
    public void Browser(String url) {
        openLink(url);
    }

    @JavascriptInterface
    public void InstallAPP(String url) {
        openLink(url);
    }

    private void openLink(final String url) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.openLink(url);
            }
        });
    }
}
