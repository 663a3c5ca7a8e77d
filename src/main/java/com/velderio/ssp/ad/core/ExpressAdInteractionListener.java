/*
 * Adapts render and interaction callbacks of one SDK express ad into calls on the session
 * listener. Each handler first does the work that happens with or without a listener: clicks and
 * shows are recorded on the session's ad loader, render failures are reported with code 1059, and
 * the rendered view is attached to the wrapped ad. Every listener event is preceded by an onStatus
 * update carrying the session loader's sourceType, so status tracking sees each stage before the
 * matching event.
 */
package com.velderio.ssp.ad.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.base.tools.AdReporter;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

import java.util.Locale;

/**
 * Relays express-ad events to the session listener. onStatus gets 3 for fallback ads or 4
 * otherwise, then a stage: 1 render failure, 2 rendered, 3 shown, 4 clicked, 5 dismissed.
 */
class ExpressAdInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    final ExpressLoadListener session;
    final SSPAd ad;

    ExpressAdInteractionListener(ExpressLoadListener session, SSPAd ad) {
        this.session = session;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int adType) {
        session.adLoader.reportClick(session.adInfo);
        if (session.listener != null) {
            session.listener.onStatus(session.adInfo.isFallback() ? 3 : 4, session.adLoader.sourceType, 4, "");
            session.listener.onAdClick(ad);
        }
    }

    @Override
    public void onAdShow(View view, int adType) {
        session.adLoader.reportShow(session.adInfo);
        if (session.listener != null) {
            session.listener.onStatus(session.adInfo.isFallback() ? 3 : 4, session.adLoader.sourceType, 3, "");
            session.listener.onAdShow(ad);
        }
    }



    @Override
    public void onRenderFail(View view, String message, int errorCode) {
        // The resolved pattern receives errorCode first and the SDK message second, and the same
        // text goes to both the report and the listener.
        String errMsg = String.format(Locale.CHINA, StringResolver.resolve(ErrorMessageKeys.RENDER_FAIL_FORMAT), errorCode, message);
        AdReporter.reportError(1059, new Exception(errMsg));
        if (session.listener != null) {
            session.listener.onStatus(session.adInfo.isFallback() ? 3 : 4, session.adLoader.sourceType, 1, errMsg);
            session.listener.onError(1059, errMsg);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The view is set on the ad before onAdLoad, so a listener that reads it from the ad
        // inside that callback finds it present.
        ad.setView(view);
        if (session.listener != null) {
            session.listener.onStatus(session.adInfo.isFallback() ? 3 : 4, session.adLoader.sourceType, 2, "");
            session.listener.onAdLoad(ad);
        }
    }

    @Override
    public void onAdDismiss() {
        if (session.listener != null) {
            session.listener.onStatus(session.adInfo.isFallback() ? 3 : 4, session.adLoader.sourceType, 5, "");
            session.listener.onAdDismiss(ad);
        }
    }
}
