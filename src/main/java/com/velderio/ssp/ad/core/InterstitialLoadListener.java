/*
 * Drives an InterstitialAd from ready to shown and relays its events. When the ad is ready and the
 * loader's Activity is still available, it records a successful load and sends onStatus code 2 and
 * onAdLoad. It then shows the ad at once on that Activity, so loading and showing happen in one
 * step. Presentation, dismissal and clicks are forwarded with their onStatus codes. A failure is
 * reported as 1023, clears fill and load status, and retries through adClient or else calls
 * onError.
 */
package com.velderio.ssp.ad.core;

import android.app.Activity;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;

import sdk.ad.common.base.constants.ErrorStrings;
import ssp.sdk.core.base.util.StringResolver;

class InterstitialLoadListener implements InterstitialAdListener {
    final AdInfo adInfo;
    final SSPAd sspAd;
    final OnAdLoadListener listener;
    final BaiduAdProvider loader;
    /**
     * Kept so onAdReady can show the same ad object that was loaded.
     */
    final InterstitialAd interstitialAd;

    InterstitialLoadListener(BaiduAdProvider loader, AdInfo adInfo, OnAdLoadListener listener, SSPAd sspAd, InterstitialAd interstitialAd) {
        this.loader = loader;
        this.adInfo = adInfo;
        this.listener = listener;
        this.sspAd = sspAd;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdReady() {
        // Without an Activity the ad cannot be shown, so the method returns after reporting,
        // leaving the load result, status and listener untouched.
        final Activity activity = loader.activityRef == null ? null : loader.activityRef.get();
        if(activity == null){
            AdReporter.reportError(1023, new Exception(StringResolver.resolve(ErrorStrings.ACTIVITY_RELEASED)));
            return;
        }
        loader.onLoadResult(adInfo, true);
        loader.setFillStatus(1);
        loader.setLoadStatus(1);
        if(listener!=null){
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 2, "");
            listener.onAdLoad(sspAd);
        }
        // showAd runs after onAdLoad, so the caller learns of the load before the ad appears.
        interstitialAd.showAd(loader.activityRef.get());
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
    public void onAdDismissed() {
        if(listener==null){
            return;
        }
        listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 5, "");
        listener.onAdDismiss(sspAd);
    }

    @Override
    public void onAdFailed(String msg) {
        AdReporter.reportError(1023, new Exception(msg +"   ,   id="+ adInfo.getSdkData().getAdUnitId()));
        loader.onLoadResult(adInfo, false);
        loader.setFillStatus(0);
        loader.setLoadStatus(0);

        if (listener != null) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 1, msg);
        }

        if (loader.adClient != null) {
            loader.adClient.requestInteractionAd(
                    adInfo.getCreativeId(),
                    "",
                    adInfo.getLandingPage(),
                    listener
            );
        } else {
            if (listener != null) {
                listener.onError(1023, msg);
            }
        }

    }

    @Override
    public void onAdClick(InterstitialAd interstitialAd) {
        // The click is reported even when there is no listener.
        loader.reportClick(adInfo);
        if(listener==null){
            return;
        }
        listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 4, "");
        listener.onAdClick(sspAd);
    }
}
