// Shared part of the Baidu ad SDK stand-ins InterstitialAd and SplashAd, whose ad service can't be
// had here: the plain coloured view they show. No real SDK logic.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class StandInAdView {
    private StandInAdView() {
    }

    /**
     * Puts a plain coloured view, filling it, into the parent; the view runs onPresent when it is
     * first attached to a window and onClick (if given) when clicked.
     */
    static void show(Context context, ViewGroup parent, final Runnable onPresent, final Runnable onClick) {
        View view = new FrameLayout(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onPresent.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (onClick != null) {
            view.setOnClickListener(v -> onClick.run());
        }
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
