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
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.b.k;

public abstract class StandInSplashAd extends k {
    public static final int ERROR_EMPTY_ID = 4001;
    public static final String MESSAGE_EMPTY_ID = "ad id is empty";

    private View adView;
    private ViewGroup container;

    protected StandInSplashAd(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, adListener, posId, fetchTimeOut);
    }

    private void load() {
        adView = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                onSjmAdError(new SjmAdError(ERROR_EMPTY_ID, MESSAGE_EMPTY_ID));
                return;
            }
            isAdLoading = false;
            adView = new View(getActivity());
            adView.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onSjmAdClicked();
                }
            });
            if (adListener != null) {
                adListener.onSjmAdLoaded();
            }
            show();
        });
    }

    private void show() {
        if (container != null) {
            container.removeAllViews();
            container.addView(adView);
            if (adListener != null) {
                adListener.onSjmAdShow();
            }
        }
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

    @Override
    public void showAd(ViewGroup container) {
        this.container = container;
        if (adView != null) {
            show();
        }
    }
}
