/*
 * Passes app download events of a banner express ad to the listener held by
 * BannerExpressLoadListener, naming the ad by its adId. Start, finish and install events reach the
 * listener. A failed download is only reported under 1036, and idle and pause are ignored.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.velderio.ssp.base.tools.AdReporter;

import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

class ExpressAppDownloadListener implements TTAppDownloadListener {

    final BannerExpressLoadListener outer;

    ExpressAppDownloadListener(BannerExpressLoadListener loader) {
        this.outer = loader;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Every onDownloadActive call, whatever its byte counts, triggers onStartDownload; no flag
        // limits this to the first call.
        if (this.outer.listener != null) {
            this.outer.listener.onStartDownload(this.outer.adInfo.getAdId());
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // The listener is not told of the failure; only the reporter sees it.
        AdReporter.reportError(1036, new Exception(StringResolver.resolve(ErrorMessageKeys.DOWNLOAD_FAILED)));
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (this.outer.listener != null) {
            this.outer.listener.onDownloadCompleted(this.outer.adInfo.getAdId());
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (this.outer.listener != null) {
            this.outer.listener.onInstallCompleted(this.outer.adInfo.getAdId());
        }
    }
}
