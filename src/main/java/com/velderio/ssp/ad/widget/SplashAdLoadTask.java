/*
 * Starts loading the splash image. SplashImageCallback then starts the countdown on success or
 * dismisses the view on failure. Nothing loads when there is no image view.
 */
package com.velderio.ssp.ad.widget;

/**
 * 开屏广告加载任务
 */
class SplashAdLoadTask implements Runnable {

    final SplashAdView view;

    SplashAdLoadTask(SplashAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // 广告图加载
        if (view.imageView != null) {
            view.imageView.loadImage(view.adInfo.getImg(), new SplashImageCallback(this));
        }
    }
}
