/*
 * Handles a click on a Baidu native ad's view. It forwards the click to the NativeResponse,
 * reports it through the owning BaiduAdProvider, then gives the listener a click status (event 4)
 * and an SSPAd built from the AdInfo.
 */
package com.velderio.ssp.ad.core;

import android.view.View;

import com.baidu.mobad.feeds.NativeResponse;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.listener.OnAdLoadListener;

class NativeClickListener implements View.OnClickListener {
    final BaiduAdProvider owner;
    final AdInfo info;
    final NativeResponse response;
    final OnAdLoadListener listener;
    final View view;

    NativeClickListener(BaiduAdProvider owner, NativeResponse nativeResponse, View view, AdInfo adInfo, OnAdLoadListener listener) {
        this.owner = owner;
        response = nativeResponse;
        this.view = view;
        info = adInfo;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Passes the view captured at construction, not the clicked view argument, to the SDK.
        response.handleClick(this.view);
        owner.reportClick(info);
        if ((null != listener)) {
            listener.onStatus(info.isFallback() ? 3 : 4, owner.sourceType, 4,"");
            listener.onAdClick(info.toSSPAd());
        }
    }
}
