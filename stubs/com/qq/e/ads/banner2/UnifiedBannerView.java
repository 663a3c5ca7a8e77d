// Stand-in for the GDT (Tencent) ad SDK's UnifiedBannerView. The ad service can't be had here: a
// plain coloured view; loadAD answers on the main looper (onADReceive for a non-empty position id,
// onNoAD for an empty one); once loaded and attached to a window it reports onADExposure, and
// onADClicked when clicked, then asks its download confirm listener. No real SDK logic.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.StandInAd;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean loaded;
    private boolean exposed;
    private DownloadConfirmListener confirmListener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(v -> {
            if (!loaded) return;
            if (this.listener != null) this.listener.onADClicked();
            StandInAd.confirmDownload(activity, confirmListener);
        });
    }

    public void loadAD() {
        StandInAd.load(posId, error -> {
            if (listener != null) listener.onNoAD(error);
        }, () -> {
            loaded = true;
            if (listener != null) listener.onADReceive();
            exposeIfShown();
        });
    }

    public void destroy() {
        loaded = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        confirmListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (loaded && !exposed && isAttachedToWindow() && listener != null) {
            exposed = true;
            listener.onADExposure();
        }
    }
}
