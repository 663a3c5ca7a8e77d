// Shared part of the ByteDance (Pangle) ad SDK stand-ins TTSplashAd and TTNativeExpressAd, whose ad
// service can't be had here: their plain coloured view. No real SDK logic.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import java.util.function.Supplier;

final class StandInAdView {
    private static final int INTERACTION_TYPE = 0;

    private StandInAdView() {
    }

    /** One of the listener's (view, interaction type) callbacks. */
    interface Callback<L> {
        void call(L listener, View view, int type);
    }

    /**
     * A plain coloured view that reports onShow to the ad's listener once, when it is attached to a
     * window while the ad has a listener, and onClick on each click.
     */
    static <L> View create(Context context, final Supplier<L> listener, final Callback<L> onShow,
                           final Callback<L> onClick) {
        View view = new FrameLayout(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                L current = listener.get();
                if (current != null) {
                    v.removeOnAttachStateChangeListener(this);
                    onShow.call(current, v, INTERACTION_TYPE);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> {
            L current = listener.get();
            if (current != null) {
                onClick.call(current, v, INTERACTION_TYPE);
            }
        });
        return view;
    }
}
