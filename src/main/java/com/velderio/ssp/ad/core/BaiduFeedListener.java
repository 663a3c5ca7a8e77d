/*
 * Adapts the SDK's native feed callbacks to the ad pipeline for one AdInfo request. On success it
 * marks the provider loaded and filled, stores the first response in adInfo and gives the listener
 * an SSPAd built from it. On failure or an empty result it reports the error, clears load and fill
 * status, and either retries through the provider's adClient or, when that is null, ends with
 * onError. Every status call passes 3 for a fallback ad and 4 otherwise.
 */
package com.velderio.ssp.ad.core;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

import java.util.List;

class BaiduFeedListener implements BaiduNative.BaiduNativeNetworkListener {
    final BaiduAdProvider source;
    final AdInfo adInfo;
    final OnAdLoadListener loadListener;

    BaiduFeedListener(BaiduAdProvider source, AdInfo adInfo, OnAdLoadListener loadListener) {
        this.source = source;
        this.adInfo = adInfo;
        this.loadListener = loadListener;
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        // A null error code becomes an empty message, so the report and the status text never
        // contain "null".
        String errMsg = errorCode != null ? errorCode.name() : "";
        AdReporter.report(1024, new Exception(errMsg + "   ,   id=" + adInfo.getSdkData().getAdUnitId()));
        source.onLoadResult(adInfo, false);
        source.setLoadStatus(0);
        source.setFillStatus(0);
        if (null != loadListener) {
            loadListener.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 1, errMsg);
        }
        // When an adClient exists, the request moves to it with the same listener and an empty
        // second argument, and onError is skipped in this branch.
        if (null != source.adClient) {
            source.adClient.requestFeedAd(adInfo.getCreativeId(), "", adInfo.getLandingPage(), loadListener);
        } else if (null != loadListener) {
            loadListener.onError(1024, StringResolver.resolve(ErrorMessageKeys.FEED_AD_ERROR_PREFIX) + (errorCode != null ? errorCode.name() : ""));
        }
    }

    @Override
    public void onNativeLoad(List<NativeResponse> responses) {
        // A null or empty list goes through onNativeFail with LOAD_AD_FAILED, so it gets the same
        // reporting and fallback as an SDK failure.
        if (responses == null || responses.isEmpty()) {
            onNativeFail(NativeErrorCode.LOAD_AD_FAILED);
            return;
        }

        source.onLoadResult(adInfo, true);
        source.setLoadStatus(1);
        source.setFillStatus(1);
        // Only the first response is used; any others in the list are ignored.
        NativeResponse response = responses.get(0);
        adInfo.setExtraData(response);
        if (null != loadListener) {
            loadListener.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 2, "");
            loadListener.onAdLoad(adInfo.createSSPAd(response));
        }
    }
}
