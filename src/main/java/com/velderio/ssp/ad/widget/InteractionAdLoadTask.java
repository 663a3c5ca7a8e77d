/*
 * Prepares an interaction ad view. It hides the close button and binds InteractionAdCloseListener,
 * then loads the ad image with InteractionImageCallback, which makes the button visible once the
 * image arrives. Steps whose view is null are skipped.
 */
package com.velderio.ssp.ad.widget;

import android.view.View;

/**
 * 互动广告加载任务
 */
class InteractionAdLoadTask implements Runnable {

    final InteractionAdView view;

    InteractionAdLoadTask(InteractionAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // 关闭按钮处理
        if (view.closeButton != null) {
            view.closeButton.setVisibility(View.INVISIBLE);
            view.closeButton.setOnClickListener(new InteractionAdCloseListener(this));
        }

        // 广告图加载
        if (view.imageView != null) {
            view.imageView.loadImage(view.adInfo.getImg(), new InteractionImageCallback(this));
        }
    }
}
