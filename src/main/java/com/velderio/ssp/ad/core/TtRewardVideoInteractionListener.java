/*
 * Relays playback events of a shown reward video to its owner's RewardAdHolder tracker and
 * RewardVideoAdCallback. Each event reports to the tracker first. Then, if a callback exists, most
 * events send onStatus with a stage code (3 show, 4 click, 5 close, 6 complete) followed by the
 * matching callback method. Skip and playback error send no status.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.velderio.ssp.base.tools.AdReporter;

import ssp.sdk.core.base.util.StringResolver;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;

/**
 * reward callback
 */
class TtRewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final RewardVideoLoadListener owner;

    TtRewardVideoInteractionListener(RewardVideoLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        // The tracker is reported even when no callback was given.
        owner.tracker.reportShow();
        if (owner.callback != null) {
            owner.callback.onStatus(owner.adInfo.isFallback() ? 3 : 4
                    , owner.loader.sourceType, 3, "");
            owner.callback.startPlayRewardVideo();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        owner.tracker.reportClick();
        if (owner.callback != null) {
            owner.callback.onStatus(owner.adInfo.isFallback() ? 3 : 4
                    , owner.loader.sourceType, 4, "");
            owner.callback.rewardVideoButtonClick();
        }
    }

    @Override
    public void onAdClose() {
        owner.tracker.reportClose();
        if (owner.callback != null) {
            owner.callback.onStatus(owner.adInfo.isFallback() ? 3 : 4
                    , owner.loader.sourceType, 5, "");
            owner.callback.rewardVideoClosed();
        }
    }

    @Override
    public void onVideoComplete() {
        // Completion also counts as the reward: the tracker gets both reports, and the callback
        // receives playRewardVideoCompleted and onReward with the loader's sourceType.
        owner.tracker.reportComplete();
        owner.tracker.reportReward();
        if (owner.callback != null) {
            owner.callback.onStatus(owner.adInfo.isFallback() ? 3 : 4
                    , owner.loader.sourceType, 6, "");

            owner.callback.playRewardVideoCompleted(owner.loader.sourceType);
            owner.callback.onReward(owner.loader.sourceType);
        }
    }

    @Override
    public void onVideoError() {
        // Playback errors reuse code 1040, the load error code, and end with
        // loadRewardVideoFail(0, 0) with no onStatus.
        AdReporter.report(1040
                , new Exception(StringResolver.resolve(ErrorMessageKeys.REWARD_VIDEO_PLAY_ERROR)));
        owner.tracker.reportError();
        if (owner.callback != null) {
            owner.callback.loadRewardVideoFail(0, 0);
        }
    }

    /**
     * The reward verification result is ignored; the reward is granted from onVideoComplete alone.
     */
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

    }

    @Override
    public void onSkippedVideo() {
        // A skip is reported like a close to the tracker and callback, but no status 5 is sent.
        owner.tracker.reportClose();
        if (owner.callback != null) {
            owner.callback.rewardVideoClosed();
        }
    }
}
