/*
 * Implements the Baidu native-ad interaction callbacks (exposure, exposure failure, click, union
 * click, status change) for a BaiduAdProvider, keeping that provider as its owner.
 */
package com.velderio.ssp.ad.core;

import com.baidu.mobad.feeds.NativeResponse;

class BaiduAdInteractionListener implements NativeResponse.AdInteractionListener {
    final BaiduAdProvider owner;

    BaiduAdInteractionListener(BaiduAdProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onADExposed() {

    }

    @Override
    public void onADExposureFailed(int reason) {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdUnionClick() {

    }


    @Override
    public void onADStatusChanged() {

    }
}
