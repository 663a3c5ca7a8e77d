// Stand-in for the GDT (Tencent) ad SDK's UnifiedInterstitialAD. The ad service can't be had here:
// loadAD answers on the main looper (onADReceive for a non-empty position id, onNoAD for an empty
// one); show() puts a plain coloured view over the activity's content, which reports onADOpened and
// onADExposure when attached to a window and onADClicked when clicked, then asks its download
// confirm listener. No real SDK logic.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.StandInAd;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private DownloadConfirmListener confirmListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandInAd.load(posId, error -> {
            if (listener != null) listener.onNoAD(error);
        }, () -> {
            loaded = true;
            if (listener != null) listener.onADReceive();
        });
    }

    public void show() {
        if (!loaded || activity == null) {
            return;
        }
        loaded = false;
        StandInAd.show(activity, activity.findViewById(android.R.id.content), () -> {
            if (listener != null) {
                listener.onADOpened();
                listener.onADExposure();
            }
        }, () -> {
            if (listener != null) listener.onADClicked();
            StandInAd.confirmDownload(activity, confirmListener);
        });
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        confirmListener = listener;
    }
}
