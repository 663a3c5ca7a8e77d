/*
 * Forwards the user's choice in the download confirmation dialog to the GDT SDK callback, then
 * closes the dialog.
 */
package com.velderio.ssp.ad.core;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

import sdk.core.impl.common.dialog.ConfirmDialog;

class ConfirmDialogClickListener implements ConfirmDialog.ConfirmClickListener {
    final DownloadConfirmCallBack callback;
    final ConfirmDialog dialog;
    final GdtDownloadConfirmListener outerListener;


    ConfirmDialogClickListener(GdtDownloadConfirmListener outer, DownloadConfirmCallBack callback, ConfirmDialog dialog) {
        this.outerListener = outer;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void click(boolean confirm) {
        // Exactly one of onConfirm or onCancel runs per click. The dialog is dismissed whichever
        // answer is given.
        if (confirm) callback.onConfirm();
        else callback.onCancel();
        dialog.dismiss();
    }

}
