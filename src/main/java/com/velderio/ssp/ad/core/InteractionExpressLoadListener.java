/*
 * Handles the SDK's load result for an interaction express ad requested by TouTiaoAdLoader. On
 * success it takes the first ad, stores it on the loader, sets load and fill status to 1, wraps it
 * as an SSPAd and installs render and download listeners before calling render. On failure it
 * reports code 1037, sets both statuses to 0, and hands the request to the loader's AdClient if
 * one exists; otherwise it passes the error to the listener.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

import java.util.List;
import java.util.Locale;

class InteractionExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    final TouTiaoAdLoader holder;
    final AdInfo info;
    final OnAdLoadListener listener;

    InteractionExpressLoadListener(TouTiaoAdLoader holder, AdInfo info, OnAdLoadListener listener) {
        this.holder = holder;
        this.info = info;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        // The message includes the ad unit id, so getSdkData must return non-null even on this
        // error path.
        String errMsg = String.format(Locale.CHINA, StringResolver.resolve(ErrorMessageKeys.LOAD_ERROR_FORMAT), code, message, info.getSdkData().getAdUnitId());
        AdReporter.reportError(1037, new Exception(errMsg));
        holder.onLoadResult(info, false);
        holder.setLoadStatus(0);
        holder.setFillStatus(0);

        if (listener != null) {
            // The first argument is 3 for fallback ads and 4 otherwise; stage 1 marks failure.
            listener.onStatus(info.isFallback() ? 3 : 4, holder.sourceType, 1, errMsg);
        }

        // Fall back to the SDK's own interaction ad when a client is available
        AdClient adClient = holder.adClient;
        if (adClient != null) {
            // With a client present the listener gets no onError here; the fallback request is
            // given the same listener to report its own outcome.
            adClient.requestInteractionAd(info.getCreativeId(), "", info.getLandingPage(), listener);
        } else if (listener != null) {
            listener.onError(1037, errMsg);
        }
    }

    @Override
    public void onNativeExpressAdLoad(final List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            onError(1037, StringResolver.resolve(ErrorMessageKeys.NO_AD));
            return;
        }
        holder.onLoadResult(info, true);
        holder.setLoadStatus(1);
        holder.setFillStatus(1);

        TTNativeExpressAd ad = ads.get(0);
        holder.expressAd = ad;

        final SSPAd sspAd = info.wrapExpressAd(ad);
        ad.setExpressInteractionListener(new ExpressRenderListener(this, sspAd, ad));
        ad.setDownloadListener(new NativeAdDownloadListener(this));
        ad.render();
    }
}
