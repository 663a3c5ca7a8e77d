/*
 * Bridges interaction and render events of a loaded draw-feed express ad to the owner's
 * OnAdLoadListener, reading the loader, ad info and listener through the shared
 * ExpressDrawFeedLoadListener. Clicks and shows are first reported through the loader, then
 * forwarded with an onStatus code. A render success stores the rendered view in the SSPAd before
 * onAdLoad, so the caller gets a displayable ad only at that point.
 */
package com.velderio.ssp.ad.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.base.tools.AdReporter;

import ssp.sdk.core.base.util.StringResolver;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;

import java.util.Locale;

class ExpressDrawFeedInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    final ExpressDrawFeedLoadListener owner;
    final SSPAd sspAd;

    ExpressDrawFeedInteractionListener(ExpressDrawFeedLoadListener owner, SSPAd sspAd) {
        this.owner = owner;
        this.sspAd = sspAd;
    }

    @Override
    public void onAdClicked(View view, int type) {
        owner.adLoader.reportClick(owner.adInfo);
        if (owner.listener != null) {
            owner.listener.onStatus(owner.adInfo.isFallback() ? 3 : 4, owner.adLoader.sourceType, 4, "");
            owner.listener.onAdClick(sspAd);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        owner.adLoader.reportShow(owner.adInfo);
        if (owner.listener != null) {
            owner.listener.onStatus(owner.adInfo.isFallback() ? 3 : 4, owner.adLoader.sourceType, 3, "");
            owner.listener.onAdShow(sspAd);
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The message joins the render failure code and text through a localized format. Unlike a
        // load error, no retry through adClient follows, and the listener gets onError 1063
        // directly.
        String rstmsg = String.format(Locale.CHINA, StringResolver.resolve(ErrorMessageKeys.RENDER_FAIL_FORMAT), code, msg);
        AdReporter.reportError(1063, new Exception(rstmsg));
        if (owner.listener != null) {
            owner.listener.onStatus(owner.adInfo.isFallback() ? 3 : 4, owner.adLoader.sourceType, 1, rstmsg);
            owner.listener.onError(1063,rstmsg);
        }

    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The view must be set before onAdLoad, because the callback hands this same SSPAd to the
        // caller.
        sspAd.setView(view);
        if (owner.listener != null) {
            owner.listener.onStatus(owner.adInfo.isFallback() ? 3 : 4, owner.adLoader.sourceType, 2, "");
            owner.listener.onAdLoad(sspAd);
        }
    }

    @Override
    public void onAdDismiss() {
        if (owner.listener != null) {
            owner.listener.onStatus(owner.adInfo.isFallback() ? 3 : 4, owner.adLoader.sourceType, 5, "");
            owner.listener.onAdDismiss(sspAd);
        }
    }
}
