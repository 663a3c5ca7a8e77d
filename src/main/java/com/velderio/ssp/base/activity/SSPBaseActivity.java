/*
 * Base Activity that gives each subclass one reusable loading dialog and one reusable confirm
 * dialog, and adds screen transitions around starting and finishing activities. Each dialog is
 * created on its first show and dismissed in onDestroy. Starting another activity slides
 * right-in/left-out unless the caller passes its own animation pair, and finish plays the reverse
 * pair.
 */
package com.velderio.ssp.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import sdk.core.impl.common.dialog.ConfirmDialog;
import sdk.core.impl.common.dialog.LoadingDialog;

import com.velderio.ssp.R;

public class SSPBaseActivity extends Activity {
    /**
     * Created lazily by showLoadingDialog and reused after that; it stays null until the first
     * show, and both hide paths check for that.
     */
    private LoadingDialog loadingDialog;
    private ConfirmDialog confirmDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open dialog from staying attached to a window that is being
        // torn down. Each hide is a no-op when its dialog was never created or is already hidden.
        hideConfirmDialog();
        hideLoadingDialog();
    }

    public void hideLoadingDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideConfirmDialog() {
        if (null != confirmDialog && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition must come right after the start call to affect that
        // transition, so these two lines must stay in this order.
        overridePendingTransition(R.anim.ssp_right_in,R.anim.ssp_left_out);
    }

    public void startActivity(Intent intent, int inAnim, int outAnim) {
        super.startActivity(intent);
        overridePendingTransition(inAnim,outAnim);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.ssp_right_in,R.anim.ssp_left_out);
    }

    public void startActivityForResult(Intent intent, int requestCode, int inAnim, int outAnim) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(inAnim,outAnim);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.ssp_left_in,R.anim.ssp_right_out);
    }

    /**
     * Runs the normal back handling, then applies the caller's animation pair instead of a fixed
     * one.
     */
    public void onBackPressed(int inAnim, int outAnim) {
        super.onBackPressed();
        overridePendingTransition(inAnim,outAnim);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }
    public void showLoadingDialog(String text) {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // An empty or null text leaves the current message unchanged, so showLoadingDialog() on an
        // open dialog does not touch its message.
        if (!TextUtils.isEmpty(text)) {
            loadingDialog.setMessage(text);
        }
    }

    public void showConfirmDialog(String title,String message, ConfirmDialog.ConfirmClickListener clickListener) {
        showConfirmDialog(title, message, getString(R.string.ssp_cancel),getString(R.string.ssp_confirm), clickListener);
    }

    public void showConfirmDialog(String title, String message, String cancelString, String okString, ConfirmDialog.ConfirmClickListener clickListener) {
        if (null == confirmDialog) {
            confirmDialog = new ConfirmDialog(this);
        }
        // Listener and content are replaced on every call, even while the dialog is showing, so a
        // second call reuses the same dialog with new text and a new callback.
        confirmDialog.setClickListener(clickListener);
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
        confirmDialog.setContent(title, message, cancelString, okString);
    }
}
