// Stand-in for the Mimo (Xiaomi) ad SDK's NativeAd. The ad service can't be had here: a registered
// view reports onAdShow when attached to a window and onAdClick when clicked. No real SDK logic.
package com.miui.zeus.mimo.sdk;

import android.view.View;

public class NativeAd {
    private boolean shown;

    public void registerAdView(View view, final NativeAdInteractionListener listener) {
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
        if (view.isAttachedToWindow()) {
            onShow(listener);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    onShow(listener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void onShow(NativeAdInteractionListener listener) {
        if (!shown && listener != null) {
            shown = true;
            listener.onAdShow();
        }
    }

    public interface NativeAdInteractionListener {
        void onAdClick();

        void onAdShow();
    }
}
