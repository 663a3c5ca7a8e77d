/*
 * Finishes the splash load. Success notifies the listener and reports the show once, then starts
 * the countdown that ends in dismissal. Failure reports error 1052 to the listener and to
 * AdReporter and dismisses the view at once, so the splash never waits on an image that did not
 * load.
 */
package com.velderio.ssp.ad.widget;

import android.graphics.Bitmap;

import com.velderio.ssp.base.bean.ErrorCodes;
import com.velderio.ssp.base.tools.AdReporter;
import com.velderio.ssp.base.widget.smartimageview.ImageLoadTask;

import ssp.sdk.ad.core.report.AdEventReporter;

/**
 * 开屏广告图片加载回调
 */
class SplashImageCallback implements ImageLoadTask.OnLoadListener {

    final SplashAdLoadTask task;

    SplashImageCallback(SplashAdLoadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (task.view.adListener != null) {
            task.view.adListener.onStatus(task.view.adInfo.isFallback() ? 3 : 4, 0, 3, "");
            task.view.adListener.onAdShow(task.view.ad);
        }
        // The clickable flag guards the show report so that it is sent only the first time for
        // this adInfo.
        if (!task.view.adInfo.isClickable()) {
            task.view.adInfo.setClickable(true);
            AdEventReporter.reportShow(task.view.adInfo, task.view.getMeasuredWidth(), task.view.getMeasuredHeight());
        }
        // The countdown starts only after a successful load. On failure onFail dismisses the view.
        task.view.startCountdown();
    }

    @Override
    public void onFail() {
        if (task.view.adListener != null) {
            String error = ErrorCodes.getMessage(1052);
            task.view.adListener.onStatus(task.view.adInfo.isFallback() ? 3 : 4, 0, 1, error);
            task.view.adListener.onError(1052, error);
        }
        AdReporter.report(1052, new Exception("SplashAdView-->" + task.view.adInfo.getImg()));
        // Dismissal comes after the error callbacks, so the listener receives onError before the
        // view is dismissed.
        task.view.dismiss();
    }
}
