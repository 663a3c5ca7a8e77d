// Stand-in for the GDT (Tencent) ad SDK's UnifiedInterstitialAD. The ad service can't be had here:
// loadAD answers on the main looper (onADReceive for a non-empty position id, onNoAD for an empty
// one); show() puts a plain coloured view over the activity's content, which reports onADOpened and
// onADExposure when attached to a window and onADClicked when clicked. No real SDK logic.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    static final int ERROR_EMPTY_POS_ID = 4001;

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                if (listener != null) listener.onNoAD(new AdError(ERROR_EMPTY_POS_ID, "posId is empty"));
                return;
            }
            loaded = true;
            if (listener != null) listener.onADReceive();
        });
    }

    public void show() {
        if (!loaded || activity == null) {
            return;
        }
        loaded = false;
        View view = new FrameLayout(activity);
        view.setBackgroundColor(Color.LTGRAY);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) {
                    listener.onADOpened();
                    listener.onADExposure();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> {
            if (listener != null) listener.onADClicked();
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The stand-in ad downloads nothing, so the listener is never asked. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
