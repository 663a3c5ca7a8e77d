/*
 * Handles a tap on the image-text banner's close button. It sets the view to GONE so it takes no
 * layout space, then, if a listener is set, sends status 5 and the dismiss callback for the view's
 * ad.
 */
package com.velderio.ssp.ad.widget;

import android.view.View;

/**
 * 图文Banner广告关闭点击回调
 */
class ImgTxtBannerCloseListener implements View.OnClickListener {

    final ImgTxtBannerLoadTask task;

    ImgTxtBannerCloseListener(ImgTxtBannerLoadTask task) {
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
