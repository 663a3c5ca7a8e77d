/*
 * Bridges GDT splash callbacks to the provider's bookkeeping and the caller's OnAdLoadListener, in
 * the same way as the banner listener. It shares the provider's splashClicked flag: a click sets
 * the flag, and the next dismiss clears it instead of reporting phase 5. On a failed load it
 * reports phase 1 and retries the splash through adClient with the same container and listener, or
 * reports an error when there is no client.
 */
package com.velderio.ssp.ad.core;

import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;

import sdk.core.common.ad.constant.MessageKeys;
import ssp.sdk.core.base.util.StringResolver;

import java.util.Locale;

class GdtSplashListener implements SplashADListener {
    final GdtAdProvider provider;
    final OnAdLoadListener listener;
    final AdInfo info;
    final SSPAd ad;
    final ViewGroup container;

    GdtSplashListener(GdtAdProvider provider, OnAdLoadListener listener, AdInfo info, SSPAd ad, ViewGroup container) {
        this.provider = provider;
        this.listener = listener;
        this.info = info;
        this.ad = ad;
        this.container = container;
    }

    @Override
    public void onADClicked() {
        // The flag is set before reporting, so that the dismiss which follows a click is
        // suppressed.
        provider.splashClicked = true;
        provider.reportClick(info);
        if (listener != null) {
            listener.onStatus(info.isFallback() ? 3 : 4, provider.sourceType, 4, "");
            listener.onAdClick(ad);
        }
    }

    @Override
    public void onADDismissed() {
        // After a click, the dismiss only resets the flag, and the listener never receives
        // onAdDismiss for that splash. Without a click, phase 5 and onAdDismiss are sent.
        if (provider.splashClicked) {
            provider.splashClicked = false;
        } else if (listener != null) {
            listener.onStatus(info.isFallback() ? 3 : 4, provider.sourceType, 5, "");
            listener.onAdDismiss(ad);
        }
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        provider.clearLoadState();
        provider.onLoadResult(info, true);
        provider.setLoadStatus(1);
        provider.setFillStatus(1);
        if (listener != null) {
            listener.onStatus(info.isFallback() ? 3 : 4, provider.sourceType, 2, "");
            listener.onAdLoad(ad);
        }
        // Expects info's extra data to hold the SplashAD; any other type would throw
        // ClassCastException.
        if (info.getExtraData() != null && provider.shouldShowDownloadConfirm())
            ((SplashAD) info.getExtraData()).setDownloadConfirmListener(provider.downloadConfirmListener);
    }

    @Override
    public void onADPresent() {
        // reportShow and phase 3 come from onADPresent; onADExposure and onADTick do nothing.
        provider.reportShow(info);
        if (listener != null) {
            listener.onStatus(info.isFallback() ? 3 : 4, provider.sourceType, 3, "");
            listener.onAdShow(ad);
        }
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onNoAD(AdError error) {
        String errorMsg = "";
        if (error != null)
            errorMsg = String.format(Locale.CHINA, StringResolver.resolve(MessageKeys.NO_AD_FORMAT), error.getErrorCode(), error.getErrorMsg(), info.getSdkData().getAdUnitId());
        AdReporter.report(1028, new Exception(errorMsg));
        provider.clearLoadState();
        provider.onLoadResult(info, false);
        provider.setLoadStatus(0);
        provider.setFillStatus(0);
        if (listener != null)
            listener.onStatus(info.isFallback() ? 3 : 4, provider.sourceType, 1, errorMsg);
        // The fallback reuses the original container, so a second splash can fill it. onError 1028
        // reaches the listener only when adClient is null.
        if (provider.adClient != null) {
            provider.adClient.requestSplashAd(container, info.getCreativeId(), "", info.getLandingPage(), listener);
        } else {
            if (listener != null) listener.onError(1028, errorMsg);

        }
    }
}
