/*
 * Adapts GDT's SplashAD to the sjm splash front. fetchAdOnly or fetchAndShowIn builds a new
 * SplashAD with this adapter as its listener, and the GDT callbacks are passed on to the
 * SjmSplashAdListener. The base class's view-based loading through loadSplashView is not used,
 * because all three entry points are overridden here.
 */
package com.torrino.sjmsdk.a.h;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.b.SjmBaseSplashAd;

/**
 * GDT splash adapter ("gdt", "GDT2").
 */
public class GdtSplashAdapter extends SjmBaseSplashAd implements SplashADListener {

    private SplashAD splashAD;

    public GdtSplashAdapter(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, adListener, posId, fetchTimeOut);
    }

    @Override
    public void fetchAdOnly() {
        // The SplashAD is kept so that a later showAd can display what was fetched here.
        splashAD = new SplashAD(getActivity(), posId, this, fetchTimeOut);
        splashAD.fetchAdOnly();
    }

    @Override
    public void fetchAndShowIn(ViewGroup container) {
        // Without a container it only loads.
        if (container == null) {
            // With a null container it only fetches; showAd can display the ad later.
            fetchAdOnly();
            return;
        }
        splashAD = new SplashAD(getActivity(), posId, this, fetchTimeOut);
        splashAD.fetchAndShowIn(container);
    }

    @Override
    public void showAd(ViewGroup container) {
        // showAd before any fetch does nothing.
        if (splashAD != null) {
            splashAD.showAd(container);
        }
    }

    @Override
    public void onADDismissed() {
        if (adListener != null) {
            adListener.onSjmAdDismissed();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // Goes through onSjmAdError, so a failure while isAdLoading is set reaches
        // adapterListener, which can retry with the next entry. A null error becomes code 0 with
        // an empty message.
        onSjmAdError(adError == null ? new SjmAdError(0, "")
                : new SjmAdError(adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onADPresent() {
        if (adListener != null) {
            adListener.onSjmAdShow();
        }
    }

    @Override
    public void onADClicked() {
        if (adListener != null) {
            adListener.onSjmAdClicked();
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // Cleared before notifying, so a later error goes to the caller's listener rather than
        // being taken as a load failure.
        isAdLoading = false;
        if (adListener != null) {
            adListener.onSjmAdLoaded();
        }
    }
}
