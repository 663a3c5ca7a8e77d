/*
 * Default RewardVideoAdCallback that logs each reward-video event through AdReporter.log and
 * leaves onNext and onStatus empty, so a subclass can override only what it needs. Several methods
 * log less than they receive: onReward and playRewardVideoCompleted drop the duration, and
 * loadRewardAdSuc drops the ad.
 */
package com.velderio.ssp.ad.listener;

import com.velderio.ssp.ad.bean.NextAdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.base.tools.AdReporter;

public class RewardVideoAdAdapter implements RewardVideoAdCallback {
    @Override
    public void rewardVideoClick() {
        AdReporter.log("reward video ad clicked");
    }

    /**
     * The duration is not written; the line reads "reward" whatever the value.
     */
    @Override
    public void onReward(int duration) {
        AdReporter.log("reward");
    }

    @Override
    public void onNext(NextAdInfo nextAdInfo) {

    }

    @Override
    public void onStatus(int from, int preStep, int curStep, String msg) {

    }

    /**
     * msg is appended as given, so a null message prints as "null".
     */
    @Override
    public void loadRewardAdFail(String msg) {
        AdReporter.log("get reward video ad fail：" + msg);
    }

    @Override
    public void loadRewardAdSuc(SSPAd ad) {
        AdReporter.log("get reward video ad suc");
    }

    /**
     * Both codes go into the line in that order, so the caller's raw values stay visible in the
     * log.
     */
    @Override
    public void loadRewardVideoFail(int what, int extra) {
        AdReporter.log("load reward video ad fail：what=" + what + "，extra=" + extra);
    }

    @Override
    public void loadRewardVideoSuc() {
        AdReporter.log("load reward video ad suc");
    }

    @Override
    public void startPlayRewardVideo() {
        AdReporter.log("begin play reward video ad");
    }

    @Override
    public void playRewardVideoAQuarter() {
        AdReporter.log("play reward video ad a quarter");
    }

    @Override
    public void playRewardVideoHalf() {
        AdReporter.log("play reward video ad half");
    }

    @Override
    public void playRewardVideoThreeQuarters() {
        AdReporter.log("play reward video ad three quarters");
    }

    @Override
    public void playRewardVideoCompleted(int duration) {
        AdReporter.log("reward video ad play completed");
    }

    @Override
    public void rewardVideoClosed() {
        AdReporter.log("reward video ad closed");
    }

    @Override
    public void rewardVideoButtonClick() {
        AdReporter.log("reward video ad button clicked");
    }
}
