/*
 * Handles playback events of a loaded full-screen video by reading the provider, AdInfo, listener
 * and SSPAd from the TtFullScreenLoadListener that created it, so no state is duplicated. Clicks
 * and shows are reported to the provider before the listener gets status 4 or 3 and its callback;
 * close sends status 5 and onAdDismiss.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

class TtFullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    final TtFullScreenLoadListener parent;

    TtFullScreenInteractionListener(TtFullScreenLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAdVideoBarClick() {
        parent.source.reportClick(parent.adInfo);
        if (null != parent.loadListener) {
            parent.loadListener.onStatus(parent.adInfo.isFallback() ? 3 : 4, parent.source.sourceType, 4, "");
            parent.loadListener.onAdClick(parent.sspAd);
        }
    }

    @Override
    public void onAdClose() {
        if (null != parent.loadListener) {
            parent.loadListener.onStatus(parent.adInfo.isFallback() ? 3 : 4, parent.source.sourceType, 5, "");
            parent.loadListener.onAdDismiss(parent.sspAd);
        }
    }

    @Override
    public void onAdShow() {
        parent.source.reportShow(parent.adInfo);
        if (null != parent.loadListener) {
            parent.loadListener.onStatus(parent.adInfo.isFallback() ? 3 : 4, parent.source.sourceType, 3, "");
            parent.loadListener.onAdShow(parent.sspAd);
        }
    }

    /**
     * Video completion and skip are ignored; only onAdClose ends the ad for the listener.
     */
    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {
    }
}
