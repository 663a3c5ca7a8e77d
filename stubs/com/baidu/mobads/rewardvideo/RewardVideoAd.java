// Stand-in for the Baidu ad SDK's RewardVideoAd. The ad service can't be had here: see
// AbstractScreenVideoAd; playing reports onAdShow, playCompletion (the reward) and onAdClose in that
// order. No real SDK logic.
package com.baidu.mobads.rewardvideo;

import android.content.Context;

public class RewardVideoAd extends AbstractScreenVideoAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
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

    public interface RewardVideoAdListener {
        void onAdClick();

        void onAdClose(float playProgress);

        void onAdFailed(String reason);

        void onAdShow();

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void playCompletion();
    }
}
