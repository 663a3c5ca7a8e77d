/*
 * Keeps the owner's refresh panel in step with page loads: it is hidden on success and shown on
 * failure, and the message is set either way. Titles are ignored.
 */
package com.velderio.ssp.base.fragment;

import android.view.View;

import com.velderio.ssp.base.widget.SSPBaseWebView;

class WebCallback implements SSPBaseWebView.OnLoadCallback {

    final SSPExtFragment owner;

    WebCallback(SSPExtFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTitleReceived(String title) {

    }

    @Override
    public void onStatusChanged(boolean success, String msg) {
        owner.refreshLayout.setVisibility(success ? View.GONE : View.VISIBLE);
        owner.msgView.setText(msg);
    }
}
