// Stand-in for the Baidu ad SDK's SplashAd. The ad service can't be had here: creating it loads on
// the main looper (onAdFailed for an empty ad place id; else onADLoaded and a plain coloured view put
// into the container, which reports onAdPresent when attached to a window and onAdClick when
// clicked). No real SDK logic.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SplashAd {
    public SplashAd(final Context context, final ViewGroup container, final SplashLpCloseListener listener,
                    final String adPlaceId, boolean canClick) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                if (listener != null) listener.onAdFailed("ad place id is empty");
                return;
            }
            if (listener != null) listener.onADLoaded();
            View view = new FrameLayout(context);
            view.setBackgroundColor(Color.LTGRAY);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (listener != null) listener.onAdPresent();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            if (canClick) {
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onAdClick();
                });
            }
            if (container != null) {
                container.removeAllViews();
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }
}
