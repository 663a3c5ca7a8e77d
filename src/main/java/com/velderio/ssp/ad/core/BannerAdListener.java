/*
 * Relays events of an AdView banner to the SSP callback and to the owning provider's load
 * bookkeeping. Ready and failure both record the load result and set fill and load status to 1 or
 * 0. Show, click and close go to the OnAdLoadListener as an onStatus code followed by the matching
 * callback. A failed banner is handed to the provider's adClient for a fresh banner request when
 * one exists; otherwise the listener gets onError 1022.
 */
package com.velderio.ssp.ad.core;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.AdReporter;

import org.json.JSONObject;

class BannerAdListener implements AdViewListener {
    final AdInfo adInfo;
    final OnAdLoadListener listener;
    final BaiduAdProvider loader;
    final SSPAd sspAd;
    /**
     * Guards onAdShow so the impression is reported and forwarded at most once per listener
     * instance.
     */
    private boolean shown = false;

    BannerAdListener(BaiduAdProvider loader, AdInfo adInfo, OnAdLoadListener listener, SSPAd sspAd) {
        this.loader = loader;
        this.adInfo = adInfo;
        this.listener = listener;
        this.sspAd = sspAd;
    }

    @Override
    public void onAdSwitch() {

    }

    @Override
    public void onAdShow(JSONObject info) {
        if (!shown) {
            shown = true;
            loader.reportShow(adInfo);
            if(listener==null){
                return;
            }
            // The first onStatus argument is 3 for a fallback ad and 4 otherwise. The third is 3
            // here, while it is 1 on failure, 4 on click and 5 on close.
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 3, "");
            listener.onAdShow(sspAd);
        }
    }

    @Override
    public void onAdReady(AdView adView) {
        // Readiness only updates the provider; the listener is not told that the banner loaded.
        loader.onLoadResult(adInfo, true);
        loader.setFillStatus(1);
        loader.setLoadStatus(1);
    }

    @Override
    public void onAdFailed(String msg) {
        AdReporter.reportError(1022, new Exception(msg +"   ,   id="+ adInfo.getSdkData().getAdUnitId()));
        loader.onLoadResult(adInfo, false);
        loader.setFillStatus(0);
        loader.setLoadStatus(0);

        if (listener != null) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 1, msg);
        }

        if (loader.adClient != null) {
            loader.adClient.requestBannerAd(
                    adInfo.getCreativeId(),
                    "",
                    adInfo.getLandingPage(),
                    listener
            );
        } else {
            if (listener != null) {
                listener.onError(1022, msg);
            }
        }

    }

    @Override
    public void onAdClose(JSONObject info) {
        if(listener==null){
            return;
        }
        listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 5, "");
        listener.onAdDismiss(sspAd);
    }

    @Override
    public void onAdClick(JSONObject info) {
        loader.reportClick(adInfo);
        if(listener==null){
            return;
        }
        listener.onStatus(adInfo.isFallback() ? 3 : 4, loader.sourceType, 4, "");
        listener.onAdClick(sspAd);
    }

}
