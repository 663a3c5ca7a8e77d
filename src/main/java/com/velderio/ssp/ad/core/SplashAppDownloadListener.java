/*
 * Passes app download events of a splash ad to the listener held by TtSplashLoadListener, naming
 * the ad by its adId. Start, finish and install reach the listener. A failure is only reported
 * under 1035, and idle and pause do nothing.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.velderio.ssp.base.tools.AdReporter;

import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

class SplashAppDownloadListener implements TTAppDownloadListener {

    final TtSplashLoadListener outer;

    SplashAppDownloadListener(TtSplashLoadListener loader) {
        this.outer = loader;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // listener and adInfo are read through the outer load listener, so these events belong to
        // the splash ad whose load created this object.
        if (this.outer.listener != null) {
            this.outer.listener.onStartDownload(this.outer.adInfo.getAdId());
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // Unlike the other events, this one neither checks nor calls the listener.
        AdReporter.reportError(1035, new Exception(StringResolver.resolve(ErrorMessageKeys.DOWNLOAD_FAILED)));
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
