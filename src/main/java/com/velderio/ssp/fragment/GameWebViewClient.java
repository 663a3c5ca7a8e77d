/*
 * Decides how links inside the game page are followed. URLs with one of three resolved prefixes
 * stay in the WebView, and any other URL is offered to another app through an ACTION_VIEW intent
 * in a new task.
 */
package com.velderio.ssp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velderio.ssp.base.tools.AdReporter;
import com.velderio.ssp.base.tools.IntentUtil;

import sdk.ad.common.base.constants.ErrorStrings;
import ssp.sdk.core.base.util.StringResolver;

class GameWebViewClient extends WebViewClient {
    final SSPGameFragment fragment;

    GameWebViewClient(SSPGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(StringResolver.resolve(ErrorStrings.WEB_URL_PREFIX)) || url.startsWith(StringResolver.resolve(ErrorStrings.WEB_URL_PREFIX_SECURE)) || url.startsWith(StringResolver.resolve(ErrorStrings.WEB_URL_PREFIX_OTHER))) {
            // Below API 26 the URL is loaded explicitly and the event is consumed. From API 26 on,
            // the default WebViewClient handling applies.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                view.loadUrl(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
        // Other schemes are handed to an app that can open them
        try {
            if (IntentUtil.canHandleUrl(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.fragment.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            AdReporter.log(StringResolver.resolve(ErrorStrings.OPEN_URL_ERROR) + e.getMessage());
        }
        // Returns true even when no app can open the URL or the launch throws, so the WebView
        // never loads such a URL itself.
        return true;
    }
}
