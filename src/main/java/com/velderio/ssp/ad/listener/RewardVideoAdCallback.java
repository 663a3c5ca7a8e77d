/*
 * Callbacks for a reward video ad, added to IAdListener's two: loading of the ad and of its video,
 * playback at start, a quarter, half, three quarters and completion, the reward itself, clicks,
 * button clicks and closing.
 */
package com.velderio.ssp.ad.listener;

import com.velderio.ssp.ad.bean.SSPAd;

public interface RewardVideoAdCallback extends IAdListener {

    void startPlayRewardVideo();

    void playRewardVideoAQuarter();

    void playRewardVideoHalf();

    void playRewardVideoThreeQuarters();

    void playRewardVideoCompleted(int duration);

    void rewardVideoClosed();

    void rewardVideoClick();

    void rewardVideoButtonClick();

    void onReward(int duration);

    void loadRewardVideoSuc();

    void loadRewardVideoFail(int what, int extra);

    void loadRewardAdSuc(SSPAd ad);

    void loadRewardAdFail(String msg);
}
