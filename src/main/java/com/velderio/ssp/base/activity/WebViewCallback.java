/*
 * Web view load callback for SSPWebActivity that ignores status changes and uses the page's title
 * only when the intent supplied no title.
 */
package com.velderio.ssp.base.activity;

import android.text.TextUtils;

import com.velderio.ssp.base.widget.SSPBaseWebView;

class WebViewCallback implements SSPBaseWebView.OnLoadCallback {

    final SSPWebActivity activity;

    WebViewCallback(SSPWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChanged(boolean success, String msg) {

    }


    @Override
    public void onTitleReceived(String title) {
        // An empty page title is ignored, and so is any page title when the intent already set
        // one.
        if (TextUtils.isEmpty(activity.title) && !TextUtils.isEmpty(title)) {
            activity.titleLayout.setTitle(title);
        }
    }
}
