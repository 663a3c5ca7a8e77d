// Stand-in for the Baidu ad SDK's SplashAd. The ad service can't be had here: creating it loads on
// the main looper (onAdFailed for an empty ad place id; else onADLoaded and a plain coloured view put
// into the container, which reports onAdPresent when attached to a window and onAdClick when
// clicked). No real SDK logic.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

public class SplashAd {
    public SplashAd(final Context context, final ViewGroup container, final SplashLpCloseListener listener,
                    final String adPlaceId, boolean canClick) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                if (listener != null) listener.onAdFailed("ad place id is empty");
                return;
            }
            if (listener != null) listener.onADLoaded();
            if (container != null) {
                container.removeAllViews();
                StandInAdView.show(context, container, () -> {
                    if (listener != null) listener.onAdPresent();
                }, canClick ? () -> {
                    if (listener != null) listener.onAdClick();
                } : null);
            }
        });
    }
}
