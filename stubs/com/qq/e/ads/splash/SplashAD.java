// Stand-in for the GDT (Tencent) ad SDK's SplashAD. The ad service can't be had here: a fetch answers
// on the main looper (onADLoaded for a non-empty position id, onNoAD for an empty one); shown in a
// container its plain coloured view reports onADPresent and onADExposure when attached to a window
// and onADClicked when clicked, then asks its download confirm listener. No real SDK logic.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.StandInAd;

public class SplashAD {
    /** How long a fetched ad may wait to be shown. */
    static final long EXPIRE_MILLIS = 30 * 60 * 1000L;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;
    private ViewGroup pendingContainer;
    private DownloadConfirmListener confirmListener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchTimeout) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        pendingContainer = container;
        fetchAdOnly();
    }

    public void fetchAdOnly() {
        StandInAd.load(posId, error -> {
            if (listener != null) listener.onNoAD(error);
        }, () -> {
            loaded = true;
            if (listener != null) listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MILLIS);
            if (pendingContainer != null) {
                showAd(pendingContainer);
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            return;
        }
        loaded = false;
        pendingContainer = null;
        container.removeAllViews();
        StandInAd.show(context, container, () -> {
            if (listener != null) {
                listener.onADPresent();
                listener.onADExposure();
            }
        }, () -> {
            if (listener != null) listener.onADClicked();
            StandInAd.confirmDownload(context, confirmListener);
        });
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        confirmListener = listener;
    }
}
