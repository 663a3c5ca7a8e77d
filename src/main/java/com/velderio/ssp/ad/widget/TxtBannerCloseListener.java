/*
 * Closes a text banner on tap. The view goes GONE, giving up its layout space, and a listener, if
 * set, receives status 5 and onAdDismiss for the ad.
 */
package com.velderio.ssp.ad.widget;

import android.view.View;

/**
 * 文字Banner广告关闭点击回调
 */
class TxtBannerCloseListener implements View.OnClickListener {

    final TxtBannerLoadTask task;

    TxtBannerCloseListener(TxtBannerLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.view.setVisibility(View.GONE);
        if (task.view.adListener != null) {
            task.view.adListener.onStatus(task.view.adInfo.isFallback() ? 3 : 4, 0, 5, "");
            task.view.adListener.onAdDismiss(task.view.ad);
        }
    }
}
