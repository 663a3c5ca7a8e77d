/*
 * Handles the result of a native feed ad request. Unlike the express listeners, nothing is
 * rendered: the first ad is stored as the AdInfo's extra data, and the listener at once gets
 * onStatus code 2 and onAdLoad with the wrapped ad. Errors, including an empty list, are reported
 * as 1038 and set fill and load status to 0. They then send onStatus code 1 and retry through the
 * loader's adClient, or else call onError.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;

import ssp.sdk.core.base.util.StringResolver;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;

import java.util.List;
import java.util.Locale;

/**
 * 广告数据加载监听
 */
class FeedLoadListener implements TTAdNative.FeedAdListener {
    final TouTiaoAdLoader loader;
    final OnAdLoadListener listener;
    final AdInfo adInfo;

    FeedLoadListener(TouTiaoAdLoader loader, AdInfo adInfo, OnAdLoadListener listener) {
        this.loader = loader;
        this.adInfo = adInfo;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        String msg = String.format(Locale.CHINA, StringResolver.resolve(ErrorMessageKeys.LOAD_ERROR_FORMAT), code, message, adInfo.getSdkData().getAdUnitId());
        AdReporter.reportError(1038, new Exception(msg));

        loader.onLoadResult(adInfo, false);
        loader.setFillStatus(0);
        loader.setLoadStatus(0);

        if (listener != null) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 1, msg);
        }

        if (loader.adClient != null) {
            loader.adClient.requestFeedAd(
                    adInfo.getCreativeId(),
                    "",
                    adInfo.getLandingPage(),
                    listener
            );
        } else {
            if (listener != null) {
                listener.onError(1038, msg);
            }
        }
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // The load result and fill status are recorded even when no listener is set.
        if (ads != null && !ads.isEmpty()) {
            loader.onLoadResult(adInfo, true);
            loader.setFillStatus(1);
            loader.setLoadStatus(1);
            TTFeedAd ad = ads.get(0);
            // The raw feed ad is kept on AdInfo as well as being wrapped for the listener.
            adInfo.setExtraData(ad);
            if(listener!=null){
                listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 2, "");
                listener.onAdLoad(adInfo.wrapAd(ad));
            }
        } else {
            onError(1038, StringResolver.resolve(ErrorMessageKeys.EMPTY_AD_LIST));
            return;
        }
    }

}
