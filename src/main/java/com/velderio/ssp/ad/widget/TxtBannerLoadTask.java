/*
 * Fills a text banner and counts it as shown straight away, because there is no image to wait for.
 * It binds the close listener, sets the text, notifies the listener and reports the show once.
 */
package com.velderio.ssp.ad.widget;

import android.text.TextUtils;

import ssp.sdk.ad.core.report.AdEventReporter;

/**
 * 文字Banner加载任务
 */
class TxtBannerLoadTask implements Runnable {

    final TxtBannerAdView view;

    TxtBannerLoadTask(TxtBannerAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // 关闭按钮处理
        if (view.closeButton != null) {
            // Unlike the image-based tasks, this task leaves the close button visible, because no
            // later callback would reveal it.
            view.closeButton.setOnClickListener(new TxtBannerCloseListener(this));
        }

        // 描述，为空时用标题
        if (view.textView != null) {
            // Example: an empty desc with a title set shows the title, while any non-empty desc is
            // shown instead of the title.
            view.textView.setText(TextUtils.isEmpty(view.adInfo.getDesc()) ? view.adInfo.getTitle() : view.adInfo.getDesc());
        }
        if (view.adListener != null) {
            view.adListener.onStatus(view.adInfo.isFallback() ? 3 : 4, 0, 3, "");
            view.adListener.onAdShow(view.ad);
        }
        // The clickable flag limits the show report to the first run for this adInfo.
        if (!view.adInfo.isClickable()) {
            view.adInfo.setClickable(true);
            AdEventReporter.reportShow(view.adInfo, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
    }
}
