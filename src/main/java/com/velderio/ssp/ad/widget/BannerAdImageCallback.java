/*
 * Handles the result of loading a banner's ad image. On success it sizes the whole banner view to
 * screen width at the image's aspect ratio, tells the listener the ad is shown, and reveals the
 * close button that the load task hid. It also reports the impression once. On failure it sends
 * error 1052 to the listener and to AdReporter, together with the image value from adInfo.
 */
package com.velderio.ssp.ad.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.velderio.ssp.base.bean.ErrorCodes;
import com.velderio.ssp.base.tools.AdReporter;
import com.velderio.ssp.base.tools.ViewUtil;
import com.velderio.ssp.base.widget.smartimageview.ImageLoadTask;

import ssp.sdk.ad.core.report.AdEventReporter;

/**
 * Banner广告图片加载回调
 */
class BannerAdImageCallback implements ImageLoadTask.OnLoadListener {

    final BannerAdLoadTask task;

    BannerAdImageCallback(BannerAdLoadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (bitmap != null) {
            // The height keeps the bitmap's aspect ratio. On a 1080-pixel-wide screen, a 540x300
            // bitmap gives 1080 / 540 * 300 = 600. The float cast stops the ratio from being
            // truncated to an integer first.
            task.view.setViewSize(task.view, ViewUtil.getScreenWidth(), (int)((float)ViewUtil.getScreenWidth() / bitmap.getWidth() * bitmap.getHeight()));
        }
        if (task.view.adListener != null) {
            task.view.adListener.onStatus(task.view.adInfo.isFallback() ? 3 : 4, 0, 3, "");
            task.view.adListener.onAdShow(task.view.ad);
        }
        task.view.closeButton.setVisibility(View.VISIBLE);
        // The clickable flag works as a one-time guard: after the first show report, later
        // successes on the same adInfo skip the report unless the flag is reset.
        if (!task.view.adInfo.isClickable()) {
            task.view.adInfo.setClickable(true);
            AdEventReporter.reportShow(task.view.adInfo, task.view.getMeasuredWidth(), task.view.getMeasuredHeight());
        }
    }

    @Override
    public void onFail() {
        if (task.view.adListener != null) {
            String error = ErrorCodes.getMessage(1052);
            task.view.adListener.onStatus(task.view.adInfo.isFallback() ? 3 : 4, 0, 1, error);
            task.view.adListener.onError(1052, error);
        }
        AdReporter.report(1052, new Exception("BannerAdView-->" + task.view.adInfo.getImg()));
    }
}
