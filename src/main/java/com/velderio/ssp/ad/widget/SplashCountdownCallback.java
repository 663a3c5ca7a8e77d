/*
 * Updates the splash skip label on each CountdownHelper tick and dismisses the view when the time
 * runs out.
 */
package com.velderio.ssp.ad.widget;

import com.velderio.ssp.base.tools.CountdownHelper;

/**
 * 开屏广告倒计时回调
 */
class SplashCountdownCallback implements CountdownHelper.OnCountdownListener {

    final SplashAdView view;

    SplashCountdownCallback(SplashAdView view) {
        this.view = view;
    }

    @Override
    public void onTick(long remaining) {
        // Integer division floors milliseconds to whole seconds, so 4500 ms remaining shows
        // "(4)跳过".
        view.setCountdownText("(" + remaining / 1000 + ")跳过");
    }

    @Override
    public void onFinish() {
        view.dismiss();
    }

}
