/*
 * Passes unified-interstitial SDK events on to the GdtAdProvider loader and an OnAdLoadListener,
 * and hands the same SSPAd to every listener call. onADReceive records a successful fill, tells
 * the listener, then shows the UnifiedInterstitialAD held in adInfo's extra data. onNoAD records
 * the failure and either retries through the loader's adClient or sends error 1030. Clicks and
 * exposures are reported to the loader first and then passed to the listener.
 */
package com.velderio.ssp.ad.core;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

import java.util.Locale;

/**
 * Unified interstitial ad listener; falls back to the ad client when no ad is returned.
 */
class InterstitialAdCallback implements UnifiedInterstitialADListener {

    final GdtAdProvider loader;
    final AdInfo adInfo;
    final OnAdLoadListener listener;
    /**
     * One SSPAd object goes to every listener call, so the app sees the same instance for load,
     * show, click and dismiss.
     */
    final SSPAd ad;

    InterstitialAdCallback(GdtAdProvider loader, AdInfo adInfo, OnAdLoadListener listener, SSPAd ad) {
        this.loader = loader;
        this.adInfo = adInfo;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onADClicked() {
        // The loader records the click even when no listener is set.
        loader.reportClick(adInfo);
        if (listener != null) {
            // The first status argument is 3 for fallback ads and 4 otherwise. The third is the
            // event stage: 1 failure, 2 loaded, 3 shown, 4 click, 5 closed.
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 4, "");
            listener.onAdClick(ad);
        }
    }

    @Override
    public void onADClosed() {
        if (listener != null) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 5, "");
            listener.onAdDismiss(ad);
        }
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADExposure() {
        // The show is counted on exposure; onADOpened does nothing.
        loader.reportShow(adInfo);
        if (listener != null) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 3, "");
            listener.onAdShow(ad);
        }
    }

    @Override
    public void onADReceive() {
        // Loader state is updated before the listener is told of the load, so the listener reads
        // fill and load status 1.
        loader.clearLoadState();
        loader.onLoadResult(adInfo, true);
        loader.setFillStatus(1);
        loader.setLoadStatus(1);
        if (listener != null) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 2, "");
            listener.onAdLoad(ad);
        }
        // The download-confirm listener has to be attached before show() so it applies to this
        // display.
        if (adInfo.getExtraData() != null && loader.shouldShowDownloadConfirm()) {
            ((UnifiedInterstitialAD) adInfo.getExtraData()).setDownloadConfirmListener(loader.downloadConfirmListener);
        }
        if (adInfo.getExtraData() != null) ((UnifiedInterstitialAD) adInfo.getExtraData()).show();
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onNoAD(AdError adError) {
        // When adError is null, msg stays empty, and the report, the status call and onError all
        // carry "".
        String msg = "";
        if (null != adError) {
            msg = String.format(Locale.CHINA, StringResolver.resolve(ErrorMessageKeys.AD_ERROR_FORMAT), adError.getErrorCode(),
                    adError.getErrorMsg(), adInfo.getSdkData().getAppId());
        }
        AdReporter.report(1030, new Exception(msg));
        loader.clearLoadState();
        loader.onLoadResult(adInfo, false);
        loader.setFillStatus(0);
        loader.setLoadStatus(0);
        if (listener != null) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 1, msg);
        }
        // When an adClient exists, the listener is handed to it to receive the retry result, and
        // onError(1030) is not sent here.
        if (loader.adClient != null) {
            loader.adClient.requestInteractionAd(adInfo.getCreativeId(), "", adInfo.getLandingPage(), listener);
        } else {
            if (listener != null) {
                listener.onError(1030, msg);
            }
        }
    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onRenderFail() {

    }
}
