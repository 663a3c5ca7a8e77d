// Stand-in for the Baidu ad SDK's FullScreenVideoAd. The ad service can't be had here: see
// AbstractScreenVideoAd; playing reports onAdShow, playCompletion and onAdClose in that order.
// No real SDK logic.
package com.baidu.mobads.rewardvideo;

import android.content.Context;

public class FullScreenVideoAd extends AbstractScreenVideoAd {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId);
        this.listener = listener;
    }

    @Override
    void onFailed(String reason) {
        if (listener != null) listener.onAdFailed(reason);
    }

    @Override
    void onLoaded() {
        if (listener != null) listener.onVideoDownloadSuccess();
    }

    @Override
    void play() {
        if (listener != null) {
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(1f);
        }
    }

    public interface FullScreenVideoAdListener {
        void onAdClick();

        void onAdClose(float playProgress);

        void onAdFailed(String reason);

        void onAdShow();

        void onAdSkip(float playProgress);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void playCompletion();
    }
}
