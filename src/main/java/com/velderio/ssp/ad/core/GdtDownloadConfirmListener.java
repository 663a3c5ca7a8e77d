/*
 * Answers a GDT download-confirm request by showing a ConfirmDialog, whose click handler passes
 * the answer back to the SDK callback.
 */
package com.velderio.ssp.ad.core;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.velderio.ssp.R;

import sdk.core.impl.common.dialog.ConfirmDialog;

//下载确认类
class GdtDownloadConfirmListener implements DownloadConfirmListener {
    final AdLoader provider;


    GdtDownloadConfirmListener(AdLoader provider) {
        this.provider = provider;
    }

    @Override
    public void onDownloadConfirm(Activity activity, int scenes, String text, DownloadConfirmCallBack callback) {
        // Without an activity no dialog can be shown, so the request is cancelled at once; this
        // way the callback still gets an answer.
        if (activity == null) {
            callback.onCancel();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setClickListener(new ConfirmDialogClickListener(this, callback, dialog));
        dialog.show();
        // The title, tips and the cancel and download-now labels are set after show().
        dialog.setContent(activity.getString(R.string.ssp_download_title), activity.getString(R.string.ssp_download_tips), activity.getString(R.string.ssp_cancel), activity.getString(R.string.ssp_download_now));
    }

}
