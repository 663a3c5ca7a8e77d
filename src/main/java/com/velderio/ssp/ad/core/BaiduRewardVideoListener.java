/*
 * Bridges reward video events from the SDK to RewardAdHolder tracking and a RewardVideoAdCallback
 * for one AdInfo. Success is recorded when the ad is shown: onAdShow sets load and fill status,
 * reports the show, then sends load success followed by play start to the callback. A finished
 * download only informs the callback and calls show() on the ad held in adInfo's extra data.
 * playCompletion reports completion and reward before making the callback's completed and reward
 * calls. A load failure reports code 1026 and falls back to the provider's adClient when one
 * exists.
 */
package com.velderio.ssp.ad.core;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.tools.AdReporter;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import sspcore.sdk.internal.ad.component.RewardAdHolder;
import ssp.sdk.core.base.util.StringResolver;

class BaiduRewardVideoListener implements RewardVideoAd.RewardVideoAdListener {
    final BaiduAdProvider source;
    final AdInfo adInfo;
    final RewardAdHolder rewardHelper;
    final RewardVideoAdCallback callback;

    BaiduRewardVideoListener(BaiduAdProvider source, AdInfo adInfo, RewardAdHolder rewardHelper, RewardVideoAdCallback callback) {
        this.source = source;
        this.adInfo = adInfo;
        this.rewardHelper = rewardHelper;
        this.callback = callback;
    }

    @Override
    public void onAdClick() {
        // Tracking calls on rewardHelper run before and apart from the callback check, so
        // rewardHelper must not be null.
        rewardHelper.reportClick();
        if (null != callback) {
            callback.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 4, "");
            callback.rewardVideoClick();
        }
    }

    @Override
    public void onAdClose(float playProgress) {
        rewardHelper.reportClose();
        if (null != callback) {
            callback.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 5, "");
            callback.rewardVideoClosed();
        }
    }

    @Override
    public void onAdFailed(String reason) {
        AdReporter.report(1026, new Exception(reason + "   ,   id=" + adInfo.getSdkData().getAdUnitId()));
        source.onLoadResult(adInfo, false);
        source.setLoadStatus(0);
        source.setFillStatus(0);
        if (null != callback) {
            callback.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 1, reason);
        }
        // reportError runs before the client fallback, whichever branch follows.
        rewardHelper.reportError();
        if (null != source.adClient) {
            source.adClient.requestRewardAd(adInfo.getCreativeId(), "", adInfo.getLandingPage(), callback);
        } else if (null != callback) {
            // Without an adClient, the callback gets loadRewardAdFail with the SDK's reason text.
            callback.loadRewardAdFail(reason);
        }
    }

    @Override
    public void onAdShow() {
        // Success is marked here rather than on download, so a video that downloads but is never
        // shown leaves load and fill status unchanged by this listener.
        source.onLoadResult(adInfo, true);
        source.setLoadStatus(1);
        source.setFillStatus(1);
        rewardHelper.reportShow();
        if (null != callback) {
            // Two status steps are sent back to back: 2 with loadRewardAdSuc carrying
            // adInfo.toSSPAd(), then 3 with startPlayRewardVideo.
            callback.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 2, "");
            callback.loadRewardAdSuc(adInfo.toSSPAd());
            callback.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 3, "");
            callback.startPlayRewardVideo();
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        // A download failure leaves load and fill status as they are and does not try adClient;
        // the callback gets status 1 and loadRewardVideoFail(0, 0).
        String errMsg = StringResolver.resolve(ErrorMessageKeys.REWARD_VIDEO_DOWNLOAD_FAILED);
        AdReporter.report(1026, new Exception(errMsg));
        rewardHelper.reportError();
        if (null != callback) {
            callback.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 1, errMsg);
            callback.loadRewardVideoFail(0, 0);
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        // The later show() runs even with no callback, and it requires the extra data to be a
        // RewardVideoAd.
        if (null != callback) {
            callback.loadRewardVideoSuc();
        }
        ((RewardVideoAd) adInfo.getExtraData()).show();
    }

    @Override
    public void playCompletion() {
        // Completion and reward are reported together. Status 6 then precedes
        // playRewardVideoCompleted and onReward, and both receive the provider's sourceType.
        rewardHelper.reportComplete();
        rewardHelper.reportReward();
        if (null != callback) {
            callback.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 6, "");
            callback.playRewardVideoCompleted(source.sourceType);
            callback.onReward(source.sourceType);
        }
    }
}
