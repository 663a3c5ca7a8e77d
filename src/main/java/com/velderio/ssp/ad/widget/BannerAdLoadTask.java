/*
 * Prepares a banner view for display. It hides the close button and binds its close listener, then
 * starts loading the ad image. The image callback later makes the button visible again on success.
 */
package com.velderio.ssp.ad.widget;

import android.view.View;

/**
 * Banner广告加载任务
 */
class BannerAdLoadTask implements Runnable {

    final BannerAdView view;

    BannerAdLoadTask(BannerAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // 关闭按钮处理
        if (view.closeButton != null) {
            view.closeButton.setVisibility(View.INVISIBLE);
            view.closeButton.setOnClickListener(new BannerAdCloseListener(this));
        }

        // 广告图加载
        if (view.imageView != null) {
            view.imageView.loadImage(view.adInfo.getImg(), new BannerAdImageCallback(this));
        }
    }
}
