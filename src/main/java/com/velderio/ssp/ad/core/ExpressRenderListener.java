/*
 * Relays the events of an interaction express ad loaded through InteractionExpressLoadListener. It
 * uses the loader's holder for reporting and its listener for callbacks. Clicks and shows are
 * reported to the holder first. Then onStatus is sent with a third argument of 4 for a click, 3
 * for a show, 5 for a dismiss, 1 for a render failure and 2 for a render success. The SSPAd and
 * the raw TTNativeExpressAd are kept together, so that render success can both notify the listener
 * and call showInteractionExpressAd.
 */
package com.velderio.ssp.ad.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.base.tools.AdReporter;

import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import sdk.ad.common.base.constants.ErrorStrings;
import ssp.sdk.core.base.util.StringResolver;

/**
 * Events for InteractionExpressLoadListener's express ad, under error code 1037. After rendering,
 * it shows the ad on the owner's activity itself.
 */
class ExpressRenderListener implements TTNativeExpressAd.AdInteractionListener {

    final InteractionExpressLoadListener outer;
    final SSPAd ad;
    final TTNativeExpressAd expressAd;

    ExpressRenderListener(InteractionExpressLoadListener loader, SSPAd ad, TTNativeExpressAd nativeExpressAd) {
        this.outer = loader;
        this.ad = ad;
        this.expressAd = nativeExpressAd;
    }

    @Override
    public void onAdClicked(View view, int type) {
        outer.holder.reportClick(outer.info);
        if (outer.listener != null) {
            outer.listener.onStatus(outer.info.isFallback() ? 3 : 4, outer.holder.sourceType, 4, "");
            outer.listener.onAdClick(ad);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        outer.holder.reportShow(outer.info);
        if (outer.listener != null) {
            outer.listener.onStatus(outer.info.isFallback() ? 3 : 4, outer.holder.sourceType, 3, "");
            outer.listener.onAdShow(ad);
        }
    }

    @Override
    public void onAdDismiss() {
        if (outer.listener != null) {
            this.outer.listener.onStatus(outer.info.isFallback() ? 3 : 4, this.outer.holder.sourceType, 5, "");
            outer.listener.onAdDismiss(ad);
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        message = StringResolver.resolve(ErrorMessageKeys.RENDER_FAILED) + message;
        AdReporter.reportError(1037, new Exception(message));
        if (this.outer.listener != null) {
            this.outer.listener.onStatus(outer.info.isFallback() ? 3 : 4, this.outer.holder.sourceType, 1, message);
            this.outer.listener.onError(1037, message);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Without a live activity nothing is shown, and the listener is not told of the load; only
        // a 1037 report is made.
        if (outer.holder.activityRef == null || outer.holder.activityRef.get() == null) {
            AdReporter.reportError(1037, new Exception(StringResolver.resolve(ErrorStrings.ACTIVITY_MISSING)));
            return;
        }
        // An exception from the listener is caught and reported, so that showInteractionExpressAd
        // below still runs.
        try {
            if (outer.listener != null) {
                outer.listener.onStatus(outer.info.isFallback() ? 3 : 4, outer.holder.sourceType, 2, "");
                outer.listener.onAdLoad(ad);
            }
        } catch (Exception e) {
            AdReporter.reportError(1037, new Exception(StringResolver.resolve(ErrorMessageKeys.CALLBACK_ERROR)));
        }
        // The ad is shown after onAdLoad, so the caller hears of the load before the ad appears.
        expressAd.showInteractionExpressAd(outer.holder.activityRef.get());
    }
}
