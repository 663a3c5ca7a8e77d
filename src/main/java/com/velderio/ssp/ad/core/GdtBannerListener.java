/*
 * Bridges GDT banner callbacks to the provider's bookkeeping and the caller's OnAdLoadListener. A
 * received ad clears the load state, marks load and fill as 1, reports phase 2, places the banner
 * view in the container, and may attach the download-confirm listener. A failed load marks them 0,
 * reports phase 1, and hands the request back to adClient, or reports an error when there is no
 * client.
 */
package com.velderio.ssp.ad.core;

import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;

import sdk.core.common.ad.constant.MessageKeys;
import ssp.sdk.core.base.util.StringResolver;

import java.util.Locale;

class GdtBannerListener implements UnifiedBannerADListener {
    final GdtAdProvider provider;
    final AdInfo info;
    final OnAdLoadListener listener;
    final SSPAd ad;
    final ViewGroup container;

    GdtBannerListener(GdtAdProvider provider, AdInfo info, OnAdLoadListener listener, SSPAd ad, ViewGroup container) {
        this.provider = provider;
        this.info = info;
        this.listener = listener;
        this.ad = ad;
        this.container = container;
    }

    @Override
    public void onADClicked() {
        // Clicks and exposures are reported to the provider even when no listener was given; only
        // the onStatus and callback calls depend on the listener.
        provider.reportClick(info);
        if (listener != null) {
            listener.onStatus(info.isFallback() ? 3 : 4, provider.sourceType, 4, "");
            listener.onAdClick(ad);
        }
    }

    @Override
    public void onADClosed() {
        if (listener != null) {
            listener.onStatus(info.isFallback() ? 3 : 4, provider.sourceType, 5, "");
            listener.onAdDismiss(ad);
        }
    }

    @Override
    public void onADExposure() {
        provider.reportShow(info);

        if (listener != null) {
            listener.onStatus(info.isFallback() ? 3 : 4, provider.sourceType, 3, "");
            listener.onAdShow(ad);
        }
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }

    @Override
    public void onADReceive() {
        // clearLoadState runs before the result is recorded and the statuses are set to 1.
        provider.clearLoadState();
        provider.onLoadResult(info, true);
        provider.setLoadStatus(1);
        provider.setFillStatus(1);
        if (listener != null) {
            listener.onStatus(info.isFallback() ? 3 : 4, provider.sourceType, 2, "");
            listener.onAdLoad(ad);
        }
        // A missing container or view only skips the placement; onAdLoad has already fired.
        if (container != null && ad.getView() != null) {
            container.removeAllViews();
            container.addView(ad.getView());
        }
        // The cast assumes the SSPAd view is a UnifiedBannerView; any other view type would throw
        // ClassCastException.
        if (ad.getView() != null && provider.shouldShowDownloadConfirm())
            ((UnifiedBannerView) ad.getView()).setDownloadConfirmListener(provider.downloadConfirmListener);
    }

    @Override
    public void onNoAD(AdError error) {
        // With a null error the message stays empty, and the empty text is still reported and
        // passed on. Building the message reads info.getSdkData(), so SdkData must be non-null
        // here.
        String errorMsg = "";
        if (error != null)
            errorMsg = String.format(Locale.CHINA, StringResolver.resolve(MessageKeys.NO_AD_FORMAT), error.getErrorCode(), error.getErrorMsg(), info.getSdkData().getAdUnitId());
        AdReporter.report(1029, new Exception(errorMsg));
        provider.clearLoadState();
        provider.onLoadResult(info, false);
        provider.setLoadStatus(0);
        provider.setFillStatus(0);
        if (listener != null)
            listener.onStatus(info.isFallback() ? 3 : 4, provider.sourceType, 1, errorMsg);
        // When adClient is present, it gets the creative id, an empty second argument, the landing
        // page and the same listener, and no onError fires. The listener sees onError 1029 only
        // when adClient is null.
        if (provider.adClient != null) {
            provider.adClient.requestBannerAd(info.getCreativeId(), "", info.getLandingPage(), listener);
        } else {
            if (listener != null) listener.onError(1029, errorMsg);
        }
    }
}
