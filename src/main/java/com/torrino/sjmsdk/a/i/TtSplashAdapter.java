/*
 * Loads a ByteDance splash through the base class's view path. fetchAndShowIn or fetchAdOnly
 * records the container and calls loadSplashView. The loaded TTSplashAd's view goes to
 * onSplashViewLoaded, which reports the load and places the view. The TTSplashAd interaction
 * callbacks become sjm show, click and dismiss events.
 */
package com.torrino.sjmsdk.a.i;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.b.SjmBaseSplashAd;

/**
 * ByteDance splash adapter ("TT"). The splash view is put into the container once it has loaded.
 */
public class TtSplashAdapter extends SjmBaseSplashAd implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {

    public TtSplashAdapter(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, adListener, posId, fetchTimeOut);
    }

    @Override
    protected void loadSplashView() {
        // Only the code id is set on the slot.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(posId).build();
        TTAdSdk.getAdManager().createAdNative(getActivity()).loadSplashAd(adSlot, this);
    }

    @Override
    public void onError(int code, String message) {
        // Routed through onSjmAdError, so a failure during loading can be retried by
        // adapterListener.
        onSjmAdError(new SjmAdError(code, message));
    }

    @Override
    public void onTimeout() {
        // A timeout is reported as its own event straight to the caller, not through onSjmAdError,
        // so adapterListener never receives it.
        isAdLoading = false;
        if (adListener != null) {
            adListener.onSjmAdLoadTimeOut();
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // A null ad is handled as a load error with code 0 and an empty message.
        if (ad == null) {
            onSjmAdError(new SjmAdError(0, ""));
            return;
        }
        // The interaction listener is attached before onSplashViewLoaded places the view in the
        // container.
        ad.setSplashInteractionListener(this);
        onSplashViewLoaded(ad.getSplashView());
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (adListener != null) {
            adListener.onSjmAdClicked();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        if (adListener != null) {
            adListener.onSjmAdShow();
        }
    }

    @Override
    public void onAdSkip() {
        if (adListener != null) {
            adListener.onSjmAdDismissed();
        }
    }

    /**
     * The countdown ran out; the splash is then gone as after a skip.
     */
    @Override
    public void onAdTimeOver() {
        if (adListener != null) {
            // Tick-over is sent before dismissed, and both are skipped when there is no listener.
            adListener.onSjmAdTickOver();
            adListener.onSjmAdDismissed();
        }
    }
}
