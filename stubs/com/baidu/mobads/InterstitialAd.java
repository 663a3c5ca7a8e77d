// Stand-in for the Baidu ad SDK's InterstitialAd. The ad service can't be had here: loadAd answers on
// the main looper (onAdReady for a non-empty ad place id, onAdFailed for an empty one); showAd puts a
// plain coloured view over the activity's content, which reports onAdPresent when attached to a
// window and onAdClick when clicked. No real SDK logic.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
    private final Context context;
    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                if (listener != null) listener.onAdFailed("ad place id is empty");
                return;
            }
            loaded = true;
            if (listener != null) listener.onAdReady();
        });
    }

    public void showAd(Activity activity) {
        if (!loaded || activity == null) {
            return;
        }
        loaded = false;
        StandInAdView.show(context, activity.findViewById(android.R.id.content), () -> {
            if (listener != null) listener.onAdPresent();
        }, () -> {
            if (listener != null) listener.onAdClick(this);
        });
    }
}
