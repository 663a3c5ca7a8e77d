/*
 * Gives OnAdLoadListener a default implementation in which each load, error, click, show, dismiss,
 * download and install callback writes one line through AdReporter.log, while onNext and onStatus
 * do nothing. Each logging method checks its argument first: a null ad, or an empty id or message,
 * gives a shorter line with no id. A caller can subclass it and override only the callbacks it
 * needs.
 */
package com.velderio.ssp.ad.listener;

import android.text.TextUtils;

import com.velderio.ssp.ad.bean.NextAdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.base.tools.AdReporter;

public class AdLoadAdapter implements OnAdLoadListener {

    /**
     * Left empty, as is onStatus below, so a subclass that ignores queued ads or step changes need
     * not override either.
     */
    @Override
    public void onNext(NextAdInfo nextAdInfo) {

    }

    @Override
    public void onStatus(int from, int preStep, int curStep, String msg) {

    }

    @Override
    public void onAdLoad(SSPAd ad) {
        // A null ad still logs success, only without the bracketed id.
        if (ad == null) {
            AdReporter.log("ad load suc");
        } else {
            AdReporter.log("ad[" + ad.getAdId() + "] load suc");
        }
    }

    @Override
    public void onError(int code, String msg) {
        // With a null or empty msg the code is dropped from the line too, so an error with code 5
        // and no message logs just "get ad error".
        if (TextUtils.isEmpty(msg)) {
            AdReporter.log("get ad error");
        } else {
            AdReporter.log("get ad error:code=" + code + "  ,  msg=" + msg);
        }
    }

    @Override
    public void onAdClick(SSPAd ad) {
        if (ad == null) {
            AdReporter.log("ad clicked");
        } else {
            AdReporter.log("ad[" + ad.getAdId() + "] clicked");
        }
    }

    @Override
    public void onAdShow(SSPAd ad) {
        if (ad == null) {
            AdReporter.log("ad show");
        } else {
            AdReporter.log("ad[" + ad.getAdId() + "] show");
        }
    }

    @Override
    public void onAdDismiss(SSPAd ad) {
        if (ad == null) {
            AdReporter.log("ad dismissed");
        } else {
            AdReporter.log("ad[" + ad.getAdId() + "] dismissed");
        }
    }

    @Override
    public void onStartInstall(String adId) {
        // TextUtils.isEmpty treats null and "" alike, so either gives the line without brackets;
        // the same check is used in the three methods below.
        if (TextUtils.isEmpty(adId)) {
            AdReporter.log("ad begin install");
        } else {
            AdReporter.log("ad[" + adId + "] begin install");
        }
    }

    @Override
    public void onInstallCompleted(String adId) {
        if (TextUtils.isEmpty(adId)) {
            AdReporter.log("ad install completed");
        } else {
            AdReporter.log("ad[" + adId + "] install completed");
        }
    }

    @Override
    public void onStartDownload(String adId) {
        if (TextUtils.isEmpty(adId)) {
            AdReporter.log("ad begin download");
        } else {
            AdReporter.log("ad[" + adId + "] begin download");
        }
    }

    @Override
    public void onDownloadCompleted(String adId) {
        if (TextUtils.isEmpty(adId)) {
            AdReporter.log("ad download completed");
        } else {
            AdReporter.log("ad[" + adId + "] download completed");
        }
    }
}
