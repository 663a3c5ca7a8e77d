/*
 * Forwards download and install events of a draw-feed express ad to the owner's OnAdLoadListener,
 * tagging each with the owner's ad id. Idle and paused events are ignored. A failed download is
 * only reported as error 1063 and never reaches the listener.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.velderio.ssp.base.tools.AdReporter;

import ssp.sdk.core.base.util.StringResolver;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;

class AppDownloadListener implements TTAppDownloadListener {
    final ExpressDrawFeedLoadListener owner;
    AppDownloadListener(ExpressDrawFeedLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The owner's listener may be null, so every forwarding callback checks it before use.
        if(owner.listener != null){
            owner.listener.onStartDownload(owner.adInfo.getAdId());
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        AdReporter.reportError(1063, new Exception(StringResolver.resolve(ErrorMessageKeys.DOWNLOAD_FAILED)));
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if(owner.listener != null){
            owner.listener.onDownloadCompleted(owner.adInfo.getAdId());
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if(owner.listener != null){
            owner.listener.onInstallCompleted(owner.adInfo.getAdId());
        }
    }
}
