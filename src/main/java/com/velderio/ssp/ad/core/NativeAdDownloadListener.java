/*
 * Forwards download and install progress for an ad loaded through InteractionExpressLoadListener
 * to that loader's listener, keyed by the loader's AdInfo ad id. Failures go only to AdReporter
 * under code 1037, the interaction-load error code, and pause and idle events are ignored.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

class NativeAdDownloadListener implements TTAppDownloadListener {
    final InteractionExpressLoadListener loader;

    NativeAdDownloadListener(InteractionExpressLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // With a null listener, progress events are dropped; the byte counts and file names are
        // never passed on.
        if (loader.listener != null) {
            loader.listener.onStartDownload(loader.info.getAdId());
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // The resolved message is the same text the express download listener reports; only the
        // 1037 code differs.
        AdReporter.reportError(1037, new Exception(StringResolver.resolve(ErrorMessageKeys.DOWNLOAD_FAILED)));
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (loader.listener != null) {
            loader.listener.onDownloadCompleted(loader.info.getAdId());
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (loader.listener != null) {
            loader.listener.onInstallCompleted(loader.info.getAdId());
        }
    }

    @Override
    public void onIdle() {

    }
}
