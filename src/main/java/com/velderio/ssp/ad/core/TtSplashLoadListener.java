/*
 * Handles the TT SDK's splash load result for a TouTiaoAdLoader. Errors and timeouts both go
 * through onError. It records the failure on the owner and reports it under 1035. Then it either
 * asks owner.adClient for a splash ad in the same container or passes the error on. A loaded ad
 * marks the owner as loaded and filled, is wrapped as an SSPAd and announced, and gets its
 * interaction and download listeners; its view then replaces the container's contents.
 */
package com.velderio.ssp.ad.core;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;

import java.util.Locale;

import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

class TtSplashLoadListener implements TTAdNative.SplashAdListener {

    final TouTiaoAdLoader owner;
    final AdInfo adInfo;
    final OnAdLoadListener listener;
    final ViewGroup container;

    TtSplashLoadListener(TouTiaoAdLoader loader, AdInfo info, OnAdLoadListener listener, ViewGroup group) {
        this.owner = loader;
        this.adInfo = info;
        this.listener = listener;
        this.container = group;
    }

    @Override
    public void onError(int code, String message) {
        // The SDK code, its message and the ad unit id are formatted into one text, which is used
        // for the report, the status and onError.
        String errorMsg = String.format(Locale.CHINA, StringResolver.resolve(ErrorMessageKeys.LOAD_ERROR), code, message, this.adInfo.getSdkData().getAdUnitId());
        AdReporter.reportError(1035, new Exception(errorMsg));
        this.owner.onLoadResult(this.adInfo, false);
        this.owner.setLoadStatus(0);
        this.owner.setFillStatus(0);
        if (this.listener != null) {
            this.listener.onStatus(this.adInfo.isFallback() ? 3 : 4, this.owner.sourceType, 1, errorMsg);
        }

        // When adClient is present the caller gets no onError here; the request continues through
        // adClient with the creative id and landing page.
        if (this.owner.adClient != null) {
            this.owner.adClient.requestSplashAd(this.container, this.adInfo.getCreativeId(), "", this.adInfo.getLandingPage(), this.listener);
        } else if (this.listener != null) {
            this.listener.onError(1035, errorMsg);
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd splashAd) {
        if (splashAd == null) {
            onError(1035, StringResolver.resolve(ErrorMessageKeys.NO_AD));
            return;
        }
        this.owner.onLoadResult(this.adInfo, true);
        this.owner.setLoadStatus(1);
        this.owner.setFillStatus(1);
        SSPAd ad = this.adInfo.createSSPAd(splashAd);
        // Unlike banner express ads, onAdLoad here is sent as soon as the SDK returns the ad,
        // before its view is added.
        if (this.listener != null) {
            this.listener.onStatus(this.adInfo.isFallback() ? 3 : 4, this.owner.sourceType, 2, "");
            this.listener.onAdLoad(ad);
        }

        splashAd.setSplashInteractionListener(new SplashInteractionListener(this, ad));

        splashAd.setDownloadListener(new SplashAppDownloadListener(this));

        this.container.removeAllViews();
        this.container.addView(splashAd.getSplashView());
    }

    @Override
    public void onTimeout() {
        // A timeout takes the full error path, including the adClient request.
        onError(1035, StringResolver.resolve(ErrorMessageKeys.LOAD_TIMEOUT));
    }
}
