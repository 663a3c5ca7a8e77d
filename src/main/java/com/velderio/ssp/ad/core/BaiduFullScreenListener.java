/*
 * Forwards full-screen video events from the SDK for one AdInfo to the provider and the
 * OnAdLoadListener, always passing the SSPAd given at construction. Load is marked successful only
 * once the video download finishes, and that same callback starts playback from the ad object held
 * in adInfo's extra data. Failures, including a failed download, report under code 1104, clear
 * load and fill status, then retry through the provider's adClient or call onError when there is
 * none. Each status call passes 3 for a fallback ad and 4 otherwise; the third argument marks the
 * stage: 1 fail, 2 load, 3 show, 4 click, 5 dismiss.
 */
package com.velderio.ssp.ad.core;

import com.baidu.mobads.rewardvideo.FullScreenVideoAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

class BaiduFullScreenListener implements FullScreenVideoAd.FullScreenVideoAdListener {
    final BaiduAdProvider source;
    final AdInfo adInfo;
    final OnAdLoadListener loadListener;
    final SSPAd sspAd;

    BaiduFullScreenListener(BaiduAdProvider source, AdInfo adInfo, OnAdLoadListener loadListener, SSPAd sspAd) {
        this.source = source;
        this.adInfo = adInfo;
        this.loadListener = loadListener;
        this.sspAd = sspAd;
    }

    @Override
    public void onAdClick() {
        // The click is reported to the provider even when no listener is attached.
        source.reportClick(adInfo);
        if (null != loadListener) {
            loadListener.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 4, "");
            loadListener.onAdClick(sspAd);
        }
    }

    @Override
    public void onAdClose(float playProgress) {
        if (null != loadListener) {
            loadListener.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 5, "");
            loadListener.onAdDismiss(sspAd);
        }
    }

    @Override
    public void onAdFailed(String reason) {
        AdReporter.report(1104, new Exception(reason + "   ,   id=" + adInfo.getSdkData().getAdUnitId()));
        source.onLoadResult(adInfo, false);
        source.setLoadStatus(0);
        source.setFillStatus(0);
        if (null != loadListener) {
            loadListener.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 1, reason);
        }
        if (null != source.adClient) {
            source.adClient.requestFullScreenVideoAd(adInfo.getCreativeId(), "", adInfo.getLandingPage(), loadListener);
        } else if (null != loadListener) {
            loadListener.onError(1104, reason);
        }
    }

    @Override
    public void onAdShow() {
        source.reportShow(adInfo);
        if (null != loadListener) {
            loadListener.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 3, "");
            loadListener.onAdShow(sspAd);
        }
    }

    @Override
    public void onAdSkip(float playProgress) {
        // Close and skip both send status 5 and onAdDismiss, so a listener sees a single dismiss
        // path however the user leaves the ad.
        if (null != loadListener) {
            loadListener.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 5, "");
            loadListener.onAdDismiss(sspAd);
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        // A download failure reuses onAdFailed with a resolved message, so it shares the 1104
        // report and the adClient fallback.
        onAdFailed(StringResolver.resolve(ErrorMessageKeys.FULL_SCREEN_VIDEO_DOWNLOAD_FAILED));
    }

    @Override
    public void onVideoDownloadSuccess() {
        // The extra data must be a FullScreenVideoAd. show() runs after the listener's onAdLoad,
        // and it runs whether or not a listener exists.
        source.onLoadResult(adInfo, true);
        source.setLoadStatus(1);
        source.setFillStatus(1);
        if (null != loadListener) {
            loadListener.onStatus(adInfo.isFallback() ? 3 : 4, source.sourceType, 2, "");
            loadListener.onAdLoad(sspAd);
        }
        ((FullScreenVideoAd) adInfo.getExtraData()).show();
    }

    /**
     * Nothing happens on completion; close or skip drives the dismiss.
     */
    @Override
    public void playCompletion() {
    }
}
