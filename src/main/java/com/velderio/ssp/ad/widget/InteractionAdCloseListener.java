/*
 * Passes a close tap on to the view's hide listener, if one is set. When InteractionAdDialog shows
 * the view, that listener dismisses the dialog.
 */
package com.velderio.ssp.ad.widget;

import android.view.View;

/**
 * 互动广告关闭按钮点击回调
 */
class InteractionAdCloseListener implements View.OnClickListener {

    final InteractionAdLoadTask task;

    InteractionAdCloseListener(InteractionAdLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        if (task.view.hideListener != null) {
            task.view.hideListener.onHide();
        }
    }
}
