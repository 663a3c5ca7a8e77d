/*
 * Bridges MiMo native-ad show and click callbacks to this SDK's reporting and to the caller. Each
 * event first reports through the owning MimoAdProvider. If a listener exists, it then sends a
 * status update, followed by the matching listener callback with the stored SSPAd.
 */
package com.velderio.ssp.ad.core;

import com.miui.zeus.mimo.sdk.NativeAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;

class MiMoAdInteractionListener implements NativeAd.NativeAdInteractionListener {
    final  MimoAdProvider owner;
    final OnAdLoadListener listener;
    final AdInfo info;
    final  SSPAd ad;
    MiMoAdInteractionListener(MimoAdProvider owner, AdInfo adInfo, OnAdLoadListener adListener, SSPAd sspAd) {
        this.owner = owner;
        info = adInfo;
        listener = adListener;
        ad = sspAd;
    }

    @Override
    public void onAdClick() {
        owner.reportClick(info);
        if (listener != null) {
            // First status argument is 3 for fallback ads and 4 otherwise. The third argument, 4,
            // marks a click; onAdShow passes 3 for a show.
            listener.onStatus(info.isFallback() ? 3 : 4, owner.sourceType, 4, "");
            listener.onAdClick(ad);
        }
    }

    @Override
    public void onAdShow() {
        owner.reportShow(info);
        if (listener != null) {
            listener.onStatus(info.isFallback() ? 3 : 4, owner.sourceType, 3, "");
            listener.onAdShow(ad);
        }
    }
}
