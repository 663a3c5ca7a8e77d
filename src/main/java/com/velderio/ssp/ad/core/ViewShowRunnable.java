/*
 * Delayed task posted by MultiStyleAdLoader.registerFeedView. When it runs, it passes the view's
 * measured width and height to the owner's applyAdSize, then reports the ad as shown with stage 3
 * and onAdShow.
 */
package com.velderio.ssp.ad.core;

import android.view.View;

import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.listener.OnAdLoadListener;

class ViewShowRunnable implements Runnable {
    final MultiStyleAdLoader owner;
    final AdInfo adInfo;
    final View view;
    final OnAdLoadListener listener;

    ViewShowRunnable(MultiStyleAdLoader owner, AdInfo adInfo, View view, OnAdLoadListener listener) {
        this.owner = owner;
        this.adInfo = adInfo;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The measured size is 0 if the view has not been through layout when this runs.
        owner.applyAdSize(adInfo, view.getMeasuredWidth(), view.getMeasuredHeight());
        if (listener != null) {
            // onStatus is sent before onAdShow, with 3 as the first argument for fallback ads and
            // 4 otherwise.
            listener.onStatus(adInfo.isFallback() ? 3 : 4, owner.sourceType, 3, "");
            listener.onAdShow(adInfo.toSSPAd());
        }
    }
}
