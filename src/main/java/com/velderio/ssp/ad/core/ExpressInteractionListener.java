/*
 * Relays the click, show, dismiss and render events of one banner express ad to the owner's
 * reporting and to the caller's listener. Clicks and shows are reported to TouTiaoAdLoader before
 * the listener is checked, so they are tracked even with no listener. Each listener call comes
 * after an onStatus whose third argument is 4 for a click, 3 for a show, 5 for a dismiss, 1 for a
 * render failure and 2 for a render success.
 */
package com.velderio.ssp.ad.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.base.tools.AdReporter;

import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

/**
 * Express ad events for BannerExpressLoadListener. The listener is told of a load only here, on render
 * success, not when the SDK returns the ad.
 */
class ExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener {

    final BannerExpressLoadListener outer;
    final SSPAd ad;

    ExpressInteractionListener(BannerExpressLoadListener loader, SSPAd ad) {
        this.outer = loader;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        outer.owner.reportClick(outer.adInfo);
        if (outer.listener != null) {
            outer.listener.onStatus(outer.adInfo.isFallback() ? 3 : 4, outer.owner.sourceType, 4, "");
            outer.listener.onAdClick(ad);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        outer.owner.reportShow(outer.adInfo);
        if (outer.listener != null) {
            outer.listener.onStatus(outer.adInfo.isFallback() ? 3 : 4, outer.owner.sourceType, 3, "");
            outer.listener.onAdShow(ad);
        }
    }

    @Override
    public void onAdDismiss() {
        if (outer.listener != null) {
            outer.listener.onStatus(outer.adInfo.isFallback() ? 3 : 4, outer.owner.sourceType, 5, "");
            outer.listener.onAdDismiss(ad);
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        // The SDK message is added to a resolved prefix. The combined text is reported under 1036
        // and also passed to onError.
        message = StringResolver.resolve(ErrorMessageKeys.RENDER_FAILED) + message;
        AdReporter.reportError(1036, new Exception(message));
        if (outer.listener != null) {
            outer.listener.onStatus(outer.adInfo.isFallback() ? 3 : 4, outer.owner.sourceType, 1, message);
            outer.listener.onError(1036, message);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The view is stored on the SSPAd before onAdLoad, so the caller and DislikeCallback can
        // reach it.
        ad.setView(view);
        if (outer.listener != null) {
            outer.listener.onStatus(outer.adInfo.isFallback() ? 3 : 4, outer.owner.sourceType, 2, "");
            outer.listener.onAdLoad(ad);
        }

        // With no container the caller places the view itself. With a container, its old children
        // are replaced by this view.
        if (outer.container == null || view == null) {
            return;
        }
        outer.container.removeAllViews();
        outer.container.addView(view);
    }
}
