/*
 * Receives the full-screen video load result for one AdInfo and, on success, shows the ad at once
 * in the provider's current activity. An error formats the code, message and ad unit id into one
 * string, reports it under 1103, clears load and fill status, then retries through the provider's
 * adClient or calls onError when there is none. A loaded ad gets a TtFullScreenInteractionListener
 * built on this object, which then handles the show, click and close callbacks.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import sdk.ad.common.base.constants.ErrorStrings;
import ssp.sdk.core.base.util.StringResolver;

import java.util.Locale;

class TtFullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
    final TouTiaoAdLoader source;
    final AdInfo adInfo;
    final OnAdLoadListener loadListener;
    final SSPAd sspAd;

    TtFullScreenLoadListener(TouTiaoAdLoader source, AdInfo adInfo, OnAdLoadListener loadListener, SSPAd ad) {
        this.source = source;
        this.adInfo = adInfo;
        this.loadListener = loadListener;
        this.sspAd = ad;
    }

    @Override
    public void onError(int code, String message) {
        // Formatting uses a fixed locale rather than the device default.
        String errMsg = String.format(Locale.CHINA, StringResolver.resolve(ErrorMessageKeys.TT_ERROR_FORMAT),
                code, message, adInfo.getSdkData().getAdUnitId());
        AdReporter.report(1103, new Exception(errMsg));
        source.onLoadResult(adInfo, false);
        source.setLoadStatus(0);
        source.setFillStatus(0);
        if (null != loadListener) {
            loadListener.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 1, errMsg);
        }
        if (null != source.adClient) {
            source.adClient.requestFullScreenVideoAd(adInfo.getCreativeId(), "", adInfo.getLandingPage(), loadListener);
        } else if (null != loadListener) {
            loadListener.onError(1103, errMsg);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd videoAd) {
        // The activity is checked before the ad. If it is gone, the result is only reported, and
        // neither load status nor the listener is updated.
        if (source.activityRef == null || source.activityRef.get() == null) {
            AdReporter.report(1103, new Exception(
                    StringResolver.resolve(ErrorStrings.ACTIVITY_UNAVAILABLE)));
            return;
        }

        // A null ad goes through onError, so it gets the same report and adClient fallback as an
        // SDK error.
        if (videoAd == null) {
            onError(1103,
                    StringResolver.resolve(ErrorMessageKeys.FULL_SCREEN_AD_EMPTY));
            return;
        }

        source.onLoadResult(adInfo, true);
        source.setLoadStatus(1);
        source.setFillStatus(1);
        if (null != loadListener) {
            loadListener.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 2, "");
            loadListener.onAdLoad(sspAd);
        }
        // The interaction listener is set before the ad is shown, so its callbacks are in place
        // when playback starts.
        videoAd.setFullScreenVideoAdInteractionListener(new TtFullScreenInteractionListener(this));
        videoAd.showFullScreenVideoAd(source.activityRef.get());
    }

    /**
     * Cache notifications are ignored, since the ad is shown as soon as it loads.
     */
    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
    }
}
