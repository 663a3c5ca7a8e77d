/*
 * Handles the video ad's image result the same way the banner callback does. Success sizes the
 * whole view to screen width at the image's aspect ratio, notifies the listener, reveals the close
 * button and reports the show once. Failure sends error 1052 to the listener and to AdReporter,
 * together with the image value from adInfo.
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
 * video广告图片加载回调
 */
class VideoImageCallback implements ImageLoadTask.OnLoadListener {

    final VideoAdLoadTask task;

    VideoImageCallback(VideoAdLoadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (bitmap != null) {
            // Example: a 1080-pixel screen with a 1920x1080 bitmap gives 1080 / 1920 * 1080 =
            // 607.5, which the int cast truncates to 607.
            task.view.setViewSize(task.view, ViewUtil.getScreenWidth(), (int)((float)ViewUtil.getScreenWidth() / bitmap.getWidth() * bitmap.getHeight()));
        }
        if (task.view.adListener != null) {
            task.view.adListener.onStatus(task.view.adInfo.isFallback() ? 3 : 4, 0, 3, "");
            task.view.adListener.onAdShow(task.view.ad);
        }
        task.view.closeButton.setVisibility(View.VISIBLE);
        // Setting clickable before the report means repeated successes for the same adInfo do not
        // report again.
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
        AdReporter.report(1052, new Exception("videoAdView-->" + task.view.adInfo.getImg()));
    }
}
