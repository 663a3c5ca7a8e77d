/*
 * Passes native-express SDK events on to the GdtAdProvider loader and an OnAdLoadListener, using
 * one SSPAd throughout. onADLoaded treats a null or empty list as no fill. Otherwise it takes only
 * the first view, attaches a NativeVideoMediaListener for pattern type 2, stores the view on the
 * loader and the SSPAd, renders it and reports the load. Both no-fill paths, onNoAD and an empty
 * list, retry through adClient when present and otherwise send error 1058. A render failure only
 * reports the error.
 */
package com.velderio.ssp.ad.core;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

import java.util.List;
import java.util.Locale;

/**
 * Native express ad listener; falls back to the ad client when no ad is returned.
 */
class NativeExpressAdCallback implements NativeExpressAD.NativeExpressADListener {

    final GdtAdProvider loader;
    final AdInfo adInfo;
    final OnAdLoadListener listener;
    /**
     * Gets the rendered view through setView, and is passed to each listener call.
     */
    final SSPAd ad;

    NativeExpressAdCallback(GdtAdProvider loader, AdInfo adInfo, OnAdLoadListener listener, SSPAd ad) {
        this.loader = loader;
        this.adInfo = adInfo;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onNoAD(AdError adError) {
        String msg = "";
        if (null != adError) {
            msg = String.format(Locale.CHINA, StringResolver.resolve(ErrorMessageKeys.AD_ERROR_FORMAT), adError.getErrorCode(),
                    adError.getErrorMsg(), adInfo.getSdkData().getAppId());
        }
        // Reported before the loader state is cleared, even when msg is empty because adError was
        // null.
        AdReporter.report(1058, new Exception(msg));
        loader.clearLoadState();
        loader.onLoadResult(adInfo, false);
        loader.setFillStatus(0);
        loader.setLoadStatus(0);
        if (listener != null) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 1, msg);
        }
        if (loader.adClient != null) {
            loader.adClient.requestExpressAd(adInfo.getCreativeId(), "", adInfo.getLandingPage(), listener);
        } else {
            if (listener != null) {
                listener.onError(1058, msg);
            }
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        loader.clearLoadState();
        // The non-empty test is repeated for each status. For example, a list of three views gives
        // true, 1 and 1, and only index 0 is used; an empty list gives false, 0 and 0.
        loader.onLoadResult(adInfo, list != null && !list.isEmpty());
        loader.setFillStatus((list != null && !list.isEmpty()) ? 1 : 0);
        loader.setLoadStatus((list != null && !list.isEmpty()) ? 1 : 0);
        if (list != null && !list.isEmpty()) {
            NativeExpressADView view = list.get(0);
            // pattern type 2 is a video ad
            if (view.getBoundData().getAdPatternType() == 2) {
                // The media listener gets this callback as its parent, and only video errors are
                // handled there.
                view.setMediaListener(new NativeVideoMediaListener(this));
            }
            // Keeps the view on the loader as well as on the SSPAd, replacing any view stored
            // earlier.
            loader.expressView = view;
            ad.setView(view);
            // render() is only started here; onAdLoad follows at once, without waiting for
            // onRenderSuccess, which does nothing.
            view.render();
            if (listener != null) {
                listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 2, "");
                listener.onAdLoad(ad);
            }
        } else {
            // The empty-list path reports its own no-ad message and repeats the onNoAD fallback,
            // since the SDK may not call onNoAD in this case.
            String message = StringResolver.resolve(ErrorMessageKeys.NO_AD_MESSAGE);
            AdReporter.report(1058, new Exception(message));
            if (listener != null) {
                listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 1, message);
            }
            if (loader.adClient != null) {
                loader.adClient.requestExpressAd(adInfo.getCreativeId(), "", adInfo.getLandingPage(), listener);
            } else {
                if (listener != null) {
                    listener.onError(1058, message);
                }
            }
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        // No adClient retry is made and the loader's fill and load status stay at 1 from the load,
        // so only the listener learns of the failure.
        String message = StringResolver.resolve(ErrorMessageKeys.RENDER_FAIL_MESSAGE);
        AdReporter.report(1058, new Exception(message));
        if (listener != null) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 1, message);
            listener.onError(1058, message);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        loader.reportClick(adInfo);
        if (listener != null) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 4, "");
            listener.onAdClick(ad);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        // The loader counts the show before the listener's stage-3 status, as with clicks.
        loader.reportShow(adInfo);
        if (listener != null) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 3, "");
            listener.onAdShow(ad);
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        if (listener != null) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 5, "");
            listener.onAdDismiss(ad);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }
}
