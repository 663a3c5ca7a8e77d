/*
 * Forwards download and install progress for an express ad to the owning ExpressLoadListener's
 * listener, tagging each event with that session's ad id. Failures are reported to AdReporter
 * under code 1059 rather than reaching the listener, and pause and idle events are dropped.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

class ExpressAdDownloadListener implements TTAppDownloadListener {
    final ExpressLoadListener session;

    ExpressAdDownloadListener(ExpressLoadListener session) {
        this.session = session;
    }

    /**
     * The byte counts and names are not passed on; only the session's ad id reaches the listener,
     * and nothing is sent when the session has no listener.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (session.listener != null) {
            session.listener.onStartDownload(session.adInfo.getAdId());
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    /**
     * Unlike the other events, a failure never reaches the session listener; it is only reported
     * with code 1059.
     */
    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        AdReporter.reportError(1059, new Exception(StringResolver.resolve(ErrorMessageKeys.DOWNLOAD_FAILED)));
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (session.listener != null) {
            session.listener.onDownloadCompleted(session.adInfo.getAdId());
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (session.listener != null) {
            session.listener.onInstallCompleted(session.adInfo.getAdId());
        }
    }

    @Override
    public void onIdle() {

    }
}
