/*
 * Reacts to the image-text banner's image load. Unlike the plain banner callback, success resizes
 * only the inner image view, and only when that view exists, to screen width at the bitmap's
 * aspect ratio. It then notifies the listener, shows the close button and reports the impression
 * once. Failure passes error 1052 to the listener and to AdReporter, together with the image value
 * from adInfo.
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
 * 图文Banner广告图片加载回调
 */
class ImgTxtBannerImageCallback implements ImageLoadTask.OnLoadListener {

    final ImgTxtBannerLoadTask task;

    ImgTxtBannerImageCallback(ImgTxtBannerLoadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (bitmap != null && task.view.image != null) {
            // Example: a 720-pixel screen and a 360x120 bitmap give 720 / 360 * 120 = 240 pixels
            // of height for the image view.
            task.view.setViewSize(task.view.image, ViewUtil.getScreenWidth(), (int)((float)ViewUtil.getScreenWidth() / bitmap.getWidth() * bitmap.getHeight()));
        }
        if (task.view.adListener != null) {
            task.view.adListener.onStatus(task.view.adInfo.isFallback() ? 3 : 4, 0, 3, "");
            task.view.adListener.onAdShow(task.view.ad);
        }
        task.view.closeButton.setVisibility(View.VISIBLE);
        // Setting clickable before reporting limits this adInfo to a single show report.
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
        AdReporter.report(1052, new Exception("ImgTxtBannerAdView-->" + task.view.adInfo.getImg()));
    }
}
