/*
 * Handles the result of a draw-feed express ad request. On success it records the fill, keeps the
 * first ad on the loader and wraps it as an SSPAd. It then attaches interaction, download and
 * video listeners that share this object as owner, and starts rendering. On error, including an
 * empty list, it reports code 1063, sets fill and load status to 0 and sends onStatus code 1. It
 * then either re-requests through the loader's adClient or calls onError.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;

import ssp.sdk.core.base.util.StringResolver;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;

import java.util.List;
import java.util.Locale;

/**
 * 广告数据加载监听
 */
class ExpressDrawFeedLoadListener implements TTAdNative.NativeExpressAdListener {
    /**
     * These three fields are read directly by the interaction, download and video listeners built
     * in onNativeExpressAdLoad.
     */
    final TouTiaoAdLoader adLoader;
    final OnAdLoadListener listener;
    final AdInfo adInfo;

    ExpressDrawFeedLoadListener(TouTiaoAdLoader adLoader, AdInfo adInfo, OnAdLoadListener listener) {
        this.adLoader = adLoader;
        this.adInfo = adInfo;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        String msg = String.format(Locale.CHINA, StringResolver.resolve(ErrorMessageKeys.LOAD_ERROR_FORMAT), code, message, adInfo.getSdkData().getAdUnitId());
        AdReporter.reportError(1063, new Exception(msg));

        adLoader.onLoadResult(adInfo, false);
        adLoader.setFillStatus(0);
        adLoader.setLoadStatus(0);

        if (listener != null) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, adLoader.sourceType, 1, msg);
        }

        // The same listener is passed to the new request, so the caller sees no onError from this
        // attempt, only the outcome of the retry.
        if (adLoader.adClient != null) {
            adLoader.adClient.requestExpressDrawFeedAd(
                    adInfo.getCreativeId(),
                    "",
                    adInfo.getLandingPage(),
                    listener
            );
        } else {
            if (listener != null) {
                listener.onError(1063, msg);
            }
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only the first ad of the list is used; any further ads are dropped.
        if (ads != null && !ads.isEmpty()) {
            adLoader.onLoadResult(adInfo, true);
            adLoader.setFillStatus(1);
            adLoader.setLoadStatus(1);
            TTNativeExpressAd ad = adLoader.expressAd = ads.get(0);
            final SSPAd sspAd = adInfo.wrapExpressAd(ad);
            ad.setCanInterruptVideoPlay(true);
            ad.setExpressInteractionListener(new ExpressDrawFeedInteractionListener(this,sspAd));
            ad.setDownloadListener(new AppDownloadListener(this));
            ad.setVideoAdListener(new ExpressVideoListener(this));
            // The listener gets onAdLoad only after render succeeds, from
            // ExpressDrawFeedInteractionListener.
            ad.render();
        } else {
            onError(1063, StringResolver.resolve(ErrorMessageKeys.EMPTY_AD_LIST));
            return;
        }
    }
}
