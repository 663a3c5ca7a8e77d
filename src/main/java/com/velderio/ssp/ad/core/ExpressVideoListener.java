/*
 * Receives video playback events for a draw-feed express ad, registered by
 * ExpressDrawFeedLoadListener. Every callback body is empty, so playback events change no state
 * and reach no listener.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class ExpressVideoListener implements TTNativeExpressAd.ExpressVideoAdListener {
    final ExpressDrawFeedLoadListener owner;
    ExpressVideoListener(ExpressDrawFeedLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoLoad() {

    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {

    }

    @Override
    public void onVideoAdStartPlay() {

    }

    @Override
    public void onVideoAdPaused() {

    }

    @Override
    public void onProgressUpdate(long current, long duration) {

    }

    @Override
    public void onVideoAdContinuePlay() {

    }


    @Override
    public void onVideoAdComplete() {

    }

    @Override
    public void onClickRetry() {

    }

}
