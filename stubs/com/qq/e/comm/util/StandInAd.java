// Shared part of the GDT (Tencent) ad SDK stand-ins (SplashAD, UnifiedInterstitialAD,
// UnifiedBannerView, RewardVideoAD, NativeExpressAD), whose ad service can't be had here: the load
// answer, the plain coloured view they show and the download question a click asks. No real SDK logic.
package com.qq.e.comm.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.function.Consumer;

public final class StandInAd {
    private static final int ERROR_EMPTY_POS_ID = 4001;

    private StandInAd() {
    }

    /** Answers on the main looper: onLoad for a non-empty position id, onNoAD for an empty one. */
    public static void load(final String posId, final Consumer<AdError> onNoAD, final Runnable onLoad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                onNoAD.accept(new AdError(ERROR_EMPTY_POS_ID, "posId is empty"));
            } else {
                onLoad.run();
            }
        });
    }

    /**
     * A click on an ad that has a download confirm listener asks it, with the host activity. The
     * answer starts nothing: the download itself is the ad service's.
     */
    public static void confirmDownload(Context context, DownloadConfirmListener listener) {
        if (listener != null) {
            listener.onDownloadConfirm(context instanceof Activity ? (Activity) context : null, 0, null,
                    new DownloadConfirmCallBack() {
                        @Override
                        public void onConfirm() {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    }

    /**
     * Puts a plain coloured view, filling it, into the parent; the view runs onShow when it is first
     * attached to a window and onClick when clicked.
     */
    public static void show(Context context, ViewGroup parent, final Runnable onShow, final Runnable onClick) {
        View view = new FrameLayout(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> onClick.run());
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
