// Stand-in for the GDT (Tencent) ad SDK's UnifiedBannerView. The ad service can't be had here: a
// plain coloured view; loadAD answers on the main looper (onADReceive for a non-empty position id,
// onNoAD for an empty one); once loaded and attached to a window it reports onADExposure, and
// onADClicked when clicked. No real SDK logic.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    static final int ERROR_EMPTY_POS_ID = 4001;

    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean loaded;
    private boolean exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(v -> {
            if (loaded && this.listener != null) this.listener.onADClicked();
        });
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                if (listener != null) listener.onNoAD(new AdError(ERROR_EMPTY_POS_ID, "posId is empty"));
                return;
            }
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

    /** The stand-in ad downloads nothing, so the listener is never asked. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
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
