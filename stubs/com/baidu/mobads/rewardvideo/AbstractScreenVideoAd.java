// Stand-in for the Baidu ad SDK's AbstractScreenVideoAd. The ad service can't be had here: load()
// answers on the main looper (the video "downloaded" for a non-empty ad place id, a failure for an
// empty one); show() plays a loaded ad on the main looper. No real SDK logic.
package com.baidu.mobads.rewardvideo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class AbstractScreenVideoAd {
    private final String adPlaceId;
    private final ScreenVideoAdListener listener;
    private boolean loaded;

    AbstractScreenVideoAd(String adPlaceId, ScreenVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                if (listener != null) listener.onAdFailed("ad place id is empty");
                return;
            }
            loaded = true;
            if (listener != null) listener.onVideoDownloadSuccess();
        });
    }

    /** Plays only an ad whose load has answered; before that, show() does nothing. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.playCompletion();
                listener.onAdClose(1f);
            }
        });
    }

    /** What the full-screen and the reward video listeners both hear. */
    public interface ScreenVideoAdListener {
        void onAdClick();

        void onAdClose(float playProgress);

        void onAdFailed(String reason);

        void onAdShow();

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void playCompletion();
    }
}
