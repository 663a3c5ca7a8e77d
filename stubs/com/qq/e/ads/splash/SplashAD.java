// Stand-in for the GDT (Tencent) ad SDK's SplashAD. The ad service can't be had here: a fetch answers
// on the main looper (onADLoaded for a non-empty position id, onNoAD for an empty one); shown in a
// container its plain coloured view reports onADPresent and onADExposure when attached to a window
// and onADClicked when clicked. No real SDK logic.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    static final int ERROR_EMPTY_POS_ID = 4001;
    /** How long a fetched ad may wait to be shown. */
    static final long EXPIRE_MILLIS = 30 * 60 * 1000L;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;
    private ViewGroup pendingContainer;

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
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                if (listener != null) listener.onNoAD(new AdError(ERROR_EMPTY_POS_ID, "posId is empty"));
                return;
            }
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
        View view = new FrameLayout(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) {
                    listener.onADPresent();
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
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The stand-in ad downloads nothing, so the listener is never asked. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
