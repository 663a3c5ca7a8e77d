/*
 * Passes app download events of a native ad to the caller's OnAdLoadListener, naming the ad by
 * adInfo's adId. Unlike the express and splash listeners, it holds the loader, listener and AdInfo
 * directly rather than through an outer load listener.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;

import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

class NativeAppDownloadListener implements TTAppDownloadListener {

    final TouTiaoAdLoader owner;
    final OnAdLoadListener listener;
    final AdInfo adInfo;

    NativeAppDownloadListener(TouTiaoAdLoader loader, OnAdLoadListener listener, AdInfo info) {
        this.owner = loader;
        this.listener = listener;
        this.adInfo = info;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Each onDownloadActive call, whatever its byte counts, produces one onStartDownload.
        if (this.listener != null) {
            this.listener.onStartDownload(this.adInfo.getAdId());
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // A download failure is reported under 1038 and not passed to the listener. Paused and
        // idle events are dropped.
        AdReporter.reportError(1038, new Exception(StringResolver.resolve(ErrorMessageKeys.DOWNLOAD_FAILED)));
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (this.listener != null) {
            this.listener.onDownloadCompleted(this.adInfo.getAdId());
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (this.listener != null) {
            this.listener.onInstallCompleted(this.adInfo.getAdId());
        }
    }
}
