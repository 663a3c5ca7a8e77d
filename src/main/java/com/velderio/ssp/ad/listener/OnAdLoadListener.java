/*
 * Extends IAdListener with callbacks for an ad's whole life: load success or error, click, show
 * and dismiss, then download and install of the advertised app, reported by ad id.
 */
package com.velderio.ssp.ad.listener;

import com.velderio.ssp.ad.bean.SSPAd;

public interface OnAdLoadListener extends IAdListener {

    void onAdLoad(SSPAd ad);

    /**
     * 广告加载错误
     */
    void onError(int code, String msg);

    void onAdClick(SSPAd ad);

    void onAdShow(SSPAd ad);

    void onAdDismiss(SSPAd ad);

    void onStartInstall(String adId);

    void onInstallCompleted(String adId);

    void onStartDownload(String adId);

    void onDownloadCompleted(String adId);
}
