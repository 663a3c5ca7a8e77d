/*
 * Handles the result of an express ad request. On success it records the fill, keeps the first ad
 * on the loader and wraps it as an SSPAd. It then attaches interaction, download and dislike
 * callbacks and starts rendering. Errors, including an empty list, are reported as 1059, set fill
 * and load status to 0 and send onStatus code 1. They then retry through the loader's adClient if
 * present, or else call onError.
 */
package com.velderio.ssp.ad.core;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;

import sdk.ad.common.base.constants.ErrorStrings;
import ssp.sdk.core.base.util.StringResolver;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;

import java.util.List;
import java.util.Locale;

/**
 * 广告数据加载监听
 */
class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    final TouTiaoAdLoader adLoader;
    final OnAdLoadListener listener;
    final AdInfo adInfo;

    ExpressLoadListener(TouTiaoAdLoader adLoader, AdInfo adInfo, OnAdLoadListener listener) {
        this.adLoader = adLoader;
        this.adInfo = adInfo;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        String msg = String.format(Locale.CHINA, StringResolver.resolve(ErrorMessageKeys.LOAD_ERROR_FORMAT), code, message, adInfo.getSdkData().getAdUnitId());
        AdReporter.reportError(1059, new Exception(msg));

        adLoader.onLoadResult(adInfo, false);
        adLoader.setFillStatus(0);
        adLoader.setLoadStatus(0);

        if (listener != null) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, adLoader.sourceType, 1, msg);
        }

        // The retry reuses the caller's listener, so the caller's next callbacks come from that
        // new request instead of an onError here.
        if (adLoader.adClient != null) {
            adLoader.adClient.requestExpressAd(
                    adInfo.getCreativeId(),
                    "",
                    adInfo.getLandingPage(),
                    listener
            );
        } else {
            if (listener != null) {
                listener.onError(1059, msg);
            }
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // The activity is checked before the ad list. When activityRef is null or yields null, the
        // result is only reported as an error: the load result, the status and the listener stay
        // untouched and no retry happens.
        final Activity activity = adLoader.activityRef == null ? null : adLoader.activityRef.get();
        if(activity == null){
            AdReporter.reportError(1059, new Exception(StringResolver.resolve(ErrorStrings.ACTIVITY_RELEASED)));
            return;
        }
        if (ads != null && !ads.isEmpty()) {
            adLoader.onLoadResult(adInfo, true);
            adLoader.setFillStatus(1);
            adLoader.setLoadStatus(1);
            final TTNativeExpressAd ad = adLoader.expressAd = ads.get(0);
            final SSPAd sspAd = adInfo.wrapExpressAd(ad);
            ad.setExpressInteractionListener(new ExpressAdInteractionListener(this, sspAd));
            ad.setDownloadListener(new ExpressAdDownloadListener(this));
            // The dislike callback is bound to the Activity, which is why the method checks it
            // before anything else.
            ad.setDislikeCallback(adLoader.activityRef.get(), new DislikeCallback(this, sspAd));
            ad.render();
        } else {
            onError(1059, StringResolver.resolve(ErrorMessageKeys.EMPTY_AD_LIST));
            return;
        }
    }
}
