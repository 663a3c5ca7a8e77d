// Stand-in for the Baidu ad SDK's AbstractScreenVideoAd. The ad service can't be had here: load()
// answers on the main looper (the video "downloaded" for a non-empty ad place id, a failure for an
// empty one); show() plays a loaded ad on the main looper. No real SDK logic.
package com.baidu.mobads.rewardvideo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class AbstractScreenVideoAd {
    private final String adPlaceId;
    private boolean loaded;

    AbstractScreenVideoAd(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                onFailed("ad place id is empty");
                return;
            }
            loaded = true;
            onLoaded();
        });
    }

    /** Posted, so a show() called right after load() plays once the load has answered. */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loaded) {
                loaded = false;
                play();
            }
        });
    }

    abstract void onFailed(String reason);

    abstract void onLoaded();

    /** Reports show, completion and close in that order. */
    abstract void play();
}
