/*
 * Handles the reply to the game URL request. On success it reads the URL under the resolved data
 * key, stores it on the fragment and loads it. On a transport error or a parse failure it shows
 * the refresh layout with a message and reports code 3000.
 */
package com.velderio.ssp.fragment;

import android.view.View;

import com.velderio.ssp.base.listener.RequestCallback;
import com.velderio.ssp.base.tools.AdReporter;

import org.json.JSONObject;

import sdk.ad.common.base.constants.ErrorStrings;
import sdk.ad.common.base.constants.LogMessages;
import ssp.sdk.core.base.util.StringResolver;

class GameLoadCallback implements RequestCallback {
    final SSPGameFragment fragment;

    GameLoadCallback(SSPGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void failed(String msg) {
        // The transport failure message is shown to the user unchanged and also wrapped in the
        // reported exception.
        this.fragment.refreshLayout.setVisibility(View.VISIBLE);
        this.fragment.msgView.setText(msg);
        AdReporter.report(3000, new Exception(msg));
    }

    @Override
    public void success(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            this.fragment.url = jsonObject.getString(StringResolver.resolve(ErrorStrings.KEY_DATA));
            // The game page's own WebViewClient sends no load reports, so the bar is hidden here
            this.fragment.refreshLayout.setVisibility(View.GONE);
            this.fragment.webView.loadUrl(this.fragment.url);
            AdReporter.log(StringResolver.resolve(LogMessages.GAME_PAGE_LOADED));
        } catch (Exception e) {
            this.fragment.refreshLayout.setVisibility(View.VISIBLE);
            // Any exception in parsing or loading, such as a missing key or a reply that is not
            // JSON, is shown as error -900 with the parse-error text through the resolved error
            // format.
            this.fragment.msgView.setText(String.format(StringResolver.resolve(ErrorStrings.ERROR_FORMAT), -900, StringResolver.resolve(LogMessages.DATA_PARSE_ERROR)));
            AdReporter.report(3000, new Exception(e.getMessage()));
        }
    }
}
