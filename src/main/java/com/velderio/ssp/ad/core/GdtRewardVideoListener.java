/*
 * Passes reward-video SDK events on to the GdtAdProvider loader, the RewardAdHolder tracker and
 * the app's RewardVideoAdCallback. On a load or an error, the loader's load state is cleared and
 * its fill and load status are set before the callback hears anything: 1 on success, 0 on error.
 * After a successful load, the RewardVideoAD held in adInfo's extra data is shown at once. On an
 * error, the request goes to the loader's adClient if there is one; otherwise the callback gets
 * the failure.
 */
package com.velderio.ssp.ad.core;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.tools.AdReporter;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import sspcore.sdk.internal.ad.component.RewardAdHolder;
import ssp.sdk.core.base.util.StringResolver;

import java.util.Locale;
import java.util.Map;

class GdtRewardVideoListener implements RewardVideoADListener {

    /**
     * Supplies the load-state bookkeeping, the source type passed in every status call, the
     * download-confirm listener and the fallback adClient.
     */
    final GdtAdProvider loader;
    final AdInfo adInfo;
    final RewardVideoAdCallback callback;
    /**
     * Gets a report call before the callback for show, reward, click, completion, close and error
     * events.
     */
    final RewardAdHolder tracker;

    GdtRewardVideoListener(GdtAdProvider loader, AdInfo adInfo, RewardVideoAdCallback callback, RewardAdHolder holder) {
        this.loader = loader;
        this.adInfo = adInfo;
        this.callback = callback;
        this.tracker = holder;
    }

    @Override
    public void onADLoad() {
        loader.clearLoadState();
        loader.onLoadResult(adInfo, true);
        loader.setFillStatus(1);
        loader.setLoadStatus(1);
        if (callback != null) {
            // Exceptions from the app's handlers are caught and reported under code 1033, so a
            // failing handler cannot stop the showAD call below.
            try {
                // The first argument is 3 for a fallback ad and 4 otherwise; stage 2 is sent after
                // a load.
                callback.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 2, "");
                callback.loadRewardAdSuc(adInfo.toSSPAd());
                callback.loadRewardVideoSuc();
            } catch (Exception e) {
                String msg = StringResolver.resolve(ErrorMessageKeys.REWARD_CALLBACK_FAIL_MESSAGE);
                AdReporter.report(1033, new Exception(msg));
            }

        }
        // The confirm listener is set before showAD so that it is already in place when the ad is
        // displayed.
        if (adInfo.getExtraData() != null && loader.shouldShowDownloadConfirm()) {
            ((RewardVideoAD) adInfo.getExtraData()).setDownloadConfirmListener(loader.downloadConfirmListener);
        }
        // The extra data is cast to RewardVideoAD, so it must hold that type whenever it is
        // non-null.
        if (adInfo.getExtraData() != null) ((RewardVideoAD) adInfo.getExtraData()).showAD();
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onADShow() {
        tracker.reportShow();
        if (callback != null) {
            callback.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 3, "");
            callback.startPlayRewardVideo();
        }
    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onReward(Map<String, Object> map) {
        tracker.reportReward();
        if (callback != null) {
            callback.onReward(loader.sourceType);
        }
    }

    @Override
    public void onADClick() {
        tracker.reportClick();
        if (callback != null) {
            callback.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 4, "");
            callback.rewardVideoClick();
        }
    }

    @Override
    public void onVideoComplete() {
        tracker.reportComplete();
        if (callback != null) {
            // Stage 6 is sent only from video completion, after the tracker has recorded it.
            callback.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 6, "");
            callback.playRewardVideoCompleted(loader.sourceType);
        }
    }

    @Override
    public void onADClose() {
        tracker.reportClose();
        if (callback != null) {
            callback.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 5, "");
            callback.rewardVideoClosed();
        }
    }

    @Override
    public void onError(AdError adError) {
        // The message combines the SDK error code, the error text and the app id from adInfo's SDK
        // data, formatted with a fixed locale.
        String msg = String.format(Locale.CHINA, StringResolver.resolve(ErrorMessageKeys.AD_ERROR_FORMAT), adError.getErrorCode(),
                adError.getErrorMsg(), adInfo.getSdkData().getAppId());
        AdReporter.report(1033, new Exception(msg));
        // The loader is marked as failed before any callback runs, so handlers that query it
        // already see fill and load status 0.
        loader.clearLoadState();
        loader.onLoadResult(adInfo, false);
        loader.setFillStatus(0);
        loader.setLoadStatus(0);
        if (callback != null) {
            callback.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 1, msg);
        }
        tracker.reportError();
        // The retry through adClient reuses the creative id and landing page and passes the same
        // callback, so loadRewardAdFail is sent only when there is no adClient.
        if (loader.adClient != null) {
            loader.adClient.requestRewardAd(adInfo.getCreativeId(), "", adInfo.getLandingPage(), callback);
        } else {
            if (callback != null) {
                callback.loadRewardAdFail(msg);
            }
        }
    }
}
