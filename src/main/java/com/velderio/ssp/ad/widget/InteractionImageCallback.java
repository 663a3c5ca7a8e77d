/*
 * Handles the interaction ad's image result. Success first reveals the close button, then notifies
 * the listener and reports the show once; it does not resize the view the way the banner callbacks
 * do. Failure sends error 1052 to the listener and to AdReporter, along with the image value. It
 * dismisses nothing and leaves the close button hidden.
 */
package com.velderio.ssp.ad.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.velderio.ssp.base.bean.ErrorCodes;
import com.velderio.ssp.base.tools.AdReporter;
import com.velderio.ssp.base.widget.smartimageview.ImageLoadTask;

import ssp.sdk.ad.core.report.AdEventReporter;

/**
 * 互动广告图片加载回调
 */
class InteractionImageCallback implements ImageLoadTask.OnLoadListener {

    final InteractionAdLoadTask task;

    InteractionImageCallback(InteractionAdLoadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        task.view.closeButton.setVisibility(View.VISIBLE);
        if (task.view.adListener != null) {
            task.view.adListener.onStatus(task.view.adInfo.isFallback() ? 3 : 4, 0, 3, "");
            task.view.adListener.onAdShow(task.view.ad);
        }
        // Marking the adInfo clickable before reporting limits it to one show report.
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
        AdReporter.report(1052, new Exception("InteractionAdView-->" + task.view.adInfo.getImg()));
    }
}
