/*
 * Handles the result of a banner express ad load from the TT SDK for a TouTiaoAdLoader. On error
 * it records a failed load on the owner and sends a status. It then either asks owner.adClient for
 * a banner ad or passes the error to the listener. On success it takes the first ad, stores it on
 * the owner and wraps it as an SSPAd. It attaches the interaction, download and dislike handlers
 * before calling render(); the listener's onAdLoad comes later, from ExpressInteractionListener.
 */
package com.velderio.ssp.ad.core;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;

import java.util.List;
import java.util.Locale;

import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import sdk.ad.common.base.constants.ErrorStrings;
import ssp.sdk.core.base.util.StringResolver;

class BannerExpressLoadListener implements TTAdNative.NativeExpressAdListener {

    final TouTiaoAdLoader owner;
    final AdInfo adInfo;
    final OnAdLoadListener listener;
    final ViewGroup container;

    BannerExpressLoadListener(TouTiaoAdLoader loader, AdInfo info, OnAdLoadListener listener, ViewGroup group) {
        this.owner = loader;
        this.adInfo = info;
        this.listener = listener;
        this.container = group;
    }

    @Override
    public void onError(int code, String message) {
        String errorMsg = String.format(Locale.CHINA, StringResolver.resolve(ErrorMessageKeys.LOAD_ERROR), code, message, this.adInfo.getSdkData().getAdUnitId());
        AdReporter.reportError(1036, new Exception(errorMsg));
        this.owner.onLoadResult(this.adInfo, false);
        this.owner.setLoadStatus(0);
        this.owner.setFillStatus(0);
        if (this.listener != null) {
            // A third status argument of 1 marks this failure, and the formatted text goes with
            // it.
            this.listener.onStatus(this.adInfo.isFallback() ? 3 : 4, this.owner.sourceType, 1, errorMsg);
        }

        // When adClient exists, the request moves on to it with the same creative id and landing
        // page, and the listener gets no onError here.
        if (this.owner.adClient != null) {
            this.owner.adClient.requestBannerAd(this.adInfo.getCreativeId(), "", this.adInfo.getLandingPage(), this.listener);
        } else if (this.listener != null) {
            this.listener.onError(1036, errorMsg);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // Without a live activity the load is dropped after the report. No load result is recorded
        // and the listener hears nothing, since the dislike handler below needs the activity.
        if (this.owner.activityRef == null || this.owner.activityRef.get() == null) {
            AdReporter.reportError(1036, new Exception(StringResolver.resolve(ErrorStrings.ACTIVITY_MISSING)));
            return;
        }
        if (list == null || list.isEmpty()) {
            // An empty list reuses onError, so it is reported under 1036 and takes the same
            // adClient path.
            onError(1036, StringResolver.resolve(ErrorMessageKeys.NO_AD));
            return;
        }
        this.owner.onLoadResult(this.adInfo, true);
        this.owner.setLoadStatus(1);
        this.owner.setFillStatus(1);

        TTNativeExpressAd ad = list.get(0);
        this.owner.expressAd = ad;
        SSPAd ssp = this.adInfo.wrapExpressAd(this.owner.expressAd);
        ad.setExpressInteractionListener(new ExpressInteractionListener(this, ssp));
        ad.setDownloadListener(new ExpressAppDownloadListener(this));
        ad.setDislikeCallback(this.owner.activityRef.get(), new DislikeCallback(this, ssp));
        ad.render();
    }
}
