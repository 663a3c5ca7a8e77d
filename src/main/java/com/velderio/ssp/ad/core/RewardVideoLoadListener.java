/*
 * Handles reward video load results for TouTiaoAdLoader. On failure it records status on the
 * loader, reports the error, and either retries through the loader's AdClient or fails the
 * callback. On success it records status, notifies the callback and shows the video at once in the
 * loader's activity. It also attaches a TtRewardVideoInteractionListener, which reads this
 * object's fields for playback events. The tracker gets error reports here and show, click and
 * close reports in that listener.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.tools.AdReporter;

import java.util.Locale;

import sspcore.sdk.internal.ad.component.RewardAdHolder;
import sdk.ad.common.base.constants.ErrorStrings;
import ssp.sdk.core.base.util.StringResolver;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;

/**
 * reward load callback
 */
class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    final TouTiaoAdLoader loader;
    final AdInfo adInfo;
    final RewardVideoAdCallback callback;
    /**
     * The RewardAdHolder that counts this ad's events; it is shared with
     * TtRewardVideoInteractionListener and must be non-null.
     */
    final RewardAdHolder tracker;

    RewardVideoLoadListener(TouTiaoAdLoader loader, AdInfo adInfo, RewardVideoAdCallback callback, RewardAdHolder adHolder) {
        this.loader = loader;
        this.adInfo = adInfo;
        this.callback = callback;
        this.tracker = adHolder;
    }

    @Override
    public void onError(int code, String message) {
        // The message holds the SDK code, the SDK message and the ad unit id, so adInfo and its
        // SdkData must be non-null.
        String errorMsg = String.format(Locale.CHINA, StringResolver.resolve(ErrorMessageKeys.REWARD_VIDEO_LOAD_ERROR_FORMAT), code, message, adInfo.getSdkData().getAdUnitId());
        AdReporter.report(1040, new Exception(errorMsg));
        // Load and fill status are set to 0 to mark the failure on the loader.
        loader.onLoadResult(adInfo, false);
        loader.setLoadStatus(0);
        loader.setFillStatus(0);
        if (callback != null) {
            callback.onStatus(adInfo.isFallback() ? 3 : 4
                    , loader.sourceType, 1, errorMsg);
        }
        tracker.reportError();
        // With an AdClient, the request is passed to requestRewardAd using the creative id, an
        // empty string, the landing page and the same callback, and loadRewardAdFail is not called
        // here. Only without a client does the callback get loadRewardAdFail.
        if (loader.adClient != null) {
            loader.adClient.requestRewardAd(adInfo.getCreativeId(), "", adInfo.getLandingPage(), callback);
        } else {
            if (callback != null) {
                callback.loadRewardAdFail(errorMsg);
            }
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        // If the activity is gone, the method reports and returns; load status, fill status and
        // the callback are left untouched.
        if (loader.activityRef == null || loader.activityRef.get() == null) {
            AdReporter.report(1040, new Exception(StringResolver.resolve(ErrorStrings.ACTIVITY_UNAVAILABLE)));
            return;
        }
        // A null ad is routed through onError with code 1040, so it follows the same status,
        // tracker and retry path as an SDK error.
        if (ttRewardVideoAd == null) {
            onError(1040, StringResolver.resolve(ErrorMessageKeys.REWARD_VIDEO_AD_NULL));
            return;
        }
        // Success marks load and fill status as 1, then announces success to the callback before
        // the video is shown.
        loader.onLoadResult(adInfo, true);
        loader.setLoadStatus(1);
        loader.setFillStatus(1);
        if (callback != null) {
            callback.onStatus(adInfo.isFallback() ? 3 : 4
                    , loader.sourceType, 2, "");
            callback.loadRewardAdSuc(adInfo.toSSPAd());
        }
        ttRewardVideoAd.setRewardAdInteractionListener(new TtRewardVideoInteractionListener(this));
        // The video is shown as soon as it loads; both cached callbacks below do nothing.
        ttRewardVideoAd.showRewardVideoAd(loader.activityRef.get());
    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

    }

}
