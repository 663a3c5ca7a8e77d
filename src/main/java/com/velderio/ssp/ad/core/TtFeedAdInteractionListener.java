/*
 * Relays the click and show events of one native feed ad to the owning TouTiaoAdLoader's
 * reporting, then to the caller's listener with the SSPAd wrapper.
 */
package com.velderio.ssp.ad.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;

/**
 * Forwards native ad events to the caller. The first status argument is 3 for fallback ads and 4
 * otherwise; the third is 4 for clicks and 3 for shows.
 */
class TtFeedAdInteractionListener implements TTNativeAd.AdInteractionListener {

    final TouTiaoAdLoader owner;
    final AdInfo adInfo;
    final OnAdLoadListener listener;
    final SSPAd ad;

    TtFeedAdInteractionListener(TouTiaoAdLoader loader, AdInfo info, OnAdLoadListener listener, SSPAd ad) {
        this.owner = loader;
        this.adInfo = info;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
        // reportClick runs before the null check, so clicks are recorded even when no listener is
        // attached.
        this.owner.reportClick(this.adInfo);
        if (this.listener != null) {
            this.listener.onStatus(this.adInfo.isFallback() ? 3 : 4, this.owner.sourceType, 4, "");
            this.listener.onAdClick(this.ad);
        }
    }

    /**
     * A creative click is handled exactly like a plain click. Each one calls reportClick once and
     * sends the same onStatus and onAdClick.
     */
    @Override
    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
        this.owner.reportClick(this.adInfo);
        if (this.listener != null) {
            this.listener.onStatus(this.adInfo.isFallback() ? 3 : 4, this.owner.sourceType, 4, "");
            this.listener.onAdClick(this.ad);
        }
    }

    @Override
    public void onAdShow(TTNativeAd ttNativeAd) {
        // Shows follow the same order: reportShow first, then the listener if one is set.
        this.owner.reportShow(this.adInfo);
        if (this.listener != null) {
            this.listener.onStatus(this.adInfo.isFallback() ? 3 : 4, this.owner.sourceType, 3, "");
            this.listener.onAdShow(this.ad);
        }
    }
}
