/*
 * Dismisses the splash view when its close control is tapped. This is the same end the countdown
 * reaches when it finishes.
 */
package com.velderio.ssp.ad.widget;

import android.view.View;

/**
 * 开屏广告关闭回调
 */
class SplashAdCloseListener implements View.OnClickListener {

    final SplashAdView view;

    SplashAdCloseListener(SplashAdView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.dismiss();
    }
}
