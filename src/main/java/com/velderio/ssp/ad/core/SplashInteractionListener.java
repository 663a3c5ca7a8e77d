/*
 * Relays the events of one displayed splash ad, through the TtSplashLoadListener that created it,
 * to reporting and to the caller. Clicks and shows are reported through the owning TouTiaoAdLoader
 * before any listener call, so tracking does not depend on a listener being set.
 */
package com.velderio.ssp.ad.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.velderio.ssp.ad.bean.SSPAd;

/**
 * Splash events use a third status argument of 3 for shows, 4 for clicks and 5 for dismissal. The
 * fallback flag picks 3 or 4 as the first argument.
 */
class SplashInteractionListener implements TTSplashAd.AdInteractionListener {

    final TtSplashLoadListener outer;
    /**
     * This is the same SSPAd instance that TtSplashLoadListener passed to onAdLoad.
     */
    final SSPAd ad;

    SplashInteractionListener(TtSplashLoadListener loader, SSPAd ad) {
        this.outer = loader;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        outer.owner.reportClick(outer.adInfo);
        if (outer.listener != null) {
            outer.listener.onStatus(outer.adInfo.isFallback() ? 3 : 4, outer.owner.sourceType, 4, "");
            outer.listener.onAdClick(ad);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        outer.owner.reportShow(outer.adInfo);
        if (outer.listener != null) {
            outer.listener.onStatus(outer.adInfo.isFallback() ? 3 : 4, outer.owner.sourceType, 3, "");
            outer.listener.onAdShow(ad);
        }
    }

    /**
     * Skipping and the end of the countdown send the same status 5 and onAdDismiss, so the caller
     * cannot tell them apart.
     */
    @Override
    public void onAdSkip() {
        if (outer.listener != null) {
            outer.listener.onStatus(outer.adInfo.isFallback() ? 3 : 4, outer.owner.sourceType, 5, "");
            outer.listener.onAdDismiss(ad);
        }
    }

    @Override
    public void onAdTimeOver() {
        if (outer.listener != null) {
            outer.listener.onStatus(outer.adInfo.isFallback() ? 3 : 4, outer.owner.sourceType, 5, "");
            outer.listener.onAdDismiss(ad);
        }
    }
}
