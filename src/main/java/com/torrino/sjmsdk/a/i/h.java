package com.torrino.sjmsdk.a.i;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.b.k;

/**
 * ByteDance splash adapter ("TT"). The splash view is put into the container once it has loaded.
 */
public class h extends k implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {

    private TTSplashAd splashAd;
    private ViewGroup container;

    public h(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, adListener, posId, fetchTimeOut);
    }

    private void load() {
        splashAd = null;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(posId).build();
        TTAdSdk.getAdManager().createAdNative(getActivity()).loadSplashAd(adSlot, this);
    }

    @Override
    public void fetchAdOnly() {
        container = null;
        load();
    }

    @Override
    public void fetchAndShowIn(ViewGroup container) {
        this.container = container;
        load();
    }

    /**
     * Shows the loaded ad, or the ad once it has loaded.
     */
    @Override
    public void showAd(ViewGroup container) {
        this.container = container;
        if (splashAd != null) {
            show();
        }
    }

    private void show() {
        if (container != null) {
            container.removeAllViews();
            container.addView(splashAd.getSplashView());
        }
    }

    @Override
    public void onError(int code, String message) {
        onSjmAdError(new SjmAdError(code, message));
    }

    @Override
    public void onTimeout() {
        isAdLoading = false;
        if (adListener != null) {
            adListener.onSjmAdLoadTimeOut();
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        if (ad == null) {
            onSjmAdError(new SjmAdError(0, ""));
            return;
        }
        isAdLoading = false;
        splashAd = ad;
        splashAd.setSplashInteractionListener(this);
        if (adListener != null) {
            adListener.onSjmAdLoaded();
        }
        show();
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
            adListener.onSjmAdTickOver();
            adListener.onSjmAdDismissed();
        }
    }
}
