/*
 * Prepares a video ad view the same way the banner task does. It hides the close button, binds
 * VideoCloseListener, then loads the ad image with VideoImageCallback, which shows the button
 * again on success.
 */
package com.velderio.ssp.ad.widget;

import android.view.View;

/**
 * video广告加载任务
 */
class VideoAdLoadTask implements Runnable {

    final VideoAdView view;

    VideoAdLoadTask(VideoAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // 关闭按钮处理
        if (view.closeButton != null) {
            view.closeButton.setVisibility(View.INVISIBLE);
            view.closeButton.setOnClickListener(new VideoCloseListener(this));
        }

        // 广告图加载
        if (view.imageView != null) {
            view.imageView.loadImage(view.adInfo.getImg(), new VideoImageCallback(this));
        }
    }
}
