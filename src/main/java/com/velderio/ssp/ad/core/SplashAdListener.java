/*
 * Relays events of a splash ad shown in a given container to the SSP callback and to the
 * provider's load bookkeeping. Load success records the result and sets fill and load status to 1
 * before notifying the listener. Presentation, clicks, dismissal and landing-page close are
 * forwarded with onStatus codes 3, 4, 5 and 5. A failure is reported as 1021 and clears fill and
 * load status. It then asks the provider's adClient for a new splash in the same container, or
 * else calls onError.
 */
package com.velderio.ssp.ad.core;

import android.view.ViewGroup;

import com.baidu.mobads.SplashLpCloseListener;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;

import ssp.sdk.core.base.util.StringResolver;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;

class SplashAdListener implements SplashLpCloseListener {
    final AdInfo adInfo;
    final SSPAd sspAd;
    final OnAdLoadListener listener;
    final BaiduAdProvider loader;
    /**
     * Used only in onAdFailed, so that a failed splash can be requested again into the same view
     * group.
     */
    final ViewGroup container;

    SplashAdListener(BaiduAdProvider loader, OnAdLoadListener listener, AdInfo adInfo, SSPAd sspAd, ViewGroup container) {
        this.loader = loader;
        this.listener = listener;
        this.adInfo = adInfo;
        this.sspAd = sspAd;
        this.container = container;
    }

    @Override
    public void onADLoaded() {
        loader.onLoadResult(adInfo, true);
        loader.setFillStatus(1);
        loader.setLoadStatus(1);
        if(listener==null){
            return;
        }
        // Exceptions thrown by the caller's onStatus or onAdLoad are caught here and reported as
        // 1021 with a fixed message, so they do not propagate out of this callback.
        try {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 2, "");
            listener.onAdLoad(sspAd);//异步调用
        }catch (Exception ex){
            AdReporter.reportError(1021, new Exception(StringResolver.resolve(ErrorMessageKeys.AD_LOAD_CALLBACK_ERROR)));
        }
    }

    @Override
    public void onAdPresent() {
        loader.reportShow(adInfo);
        if(listener==null){
            return;
        }
        listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 3, "");
        listener.onAdShow(sspAd);
    }

    @Override
    public void onAdClick() {
        loader.reportClick(adInfo);
        if(listener==null){
            return;
        }
        listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 4, "");
        listener.onAdClick(sspAd);
    }

    @Override
    public void onAdDismissed() {
        if(listener==null){
            return;
        }
        listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 5, "");
        listener.onAdDismiss(sspAd);
    }

    @Override
    public void onAdFailed(String msg) {
        AdReporter.reportError(1021, new Exception(msg +"   ,   id="+ adInfo.getSdkData().getAdUnitId()));
        loader.onLoadResult(adInfo, false);
        loader.setFillStatus(0);
        loader.setLoadStatus(0);

        if (listener != null) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 1, msg);
        }

        if (loader.adClient != null) {
            loader.adClient.requestSplashAd(
                    container,
                    adInfo.getCreativeId(),
                    "",
                    adInfo.getLandingPage(),
                    listener
            );
        } else {
            if (listener != null) {
                listener.onError(1021, msg);
            }
        }

    }

    /**
     * Closing the landing page is treated like a dismissal, with the same status code and
     * onAdDismiss.
     */
    @Override
    public void onLpClosed() {
        if(listener==null){
            return;
        }
        listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 5, "");
        listener.onAdDismiss(sspAd);
    }
}
