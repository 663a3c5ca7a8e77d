// Shared part of the sjm splash adapter stand-ins (yx, ks, MTG, ww, sig), whose ad SDKs can't be had
// here: a load answers on the main looper, with a plain view as the ad for a non-empty id and the
// load error for an empty one; show fires when the view is put into the container, click when it is
// clicked. No real SDK logic.
package com.torrino.sjmsdk.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.b.SjmBaseSplashAd;

public abstract class StandInSplashAd extends SjmBaseSplashAd {
    public static final int ERROR_EMPTY_ID = 4001;
    public static final String MESSAGE_EMPTY_ID = "ad id is empty";

    protected StandInSplashAd(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, adListener, posId, fetchTimeOut);
    }

    @Override
    protected void loadSplashView() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                onSjmAdError(new SjmAdError(ERROR_EMPTY_ID, MESSAGE_EMPTY_ID));
                return;
            }
            View adView = new View(getActivity());
            adView.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onSjmAdClicked();
                }
            });
            onSplashViewLoaded(adView);
        });
    }

    @Override
    protected boolean showSplashView() {
        boolean shown = super.showSplashView();
        if (shown && adListener != null) {
            adListener.onSjmAdShow();
        }
        return shown;
    }
}
