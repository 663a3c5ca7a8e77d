/*
 * FragmentActivity counterpart of the plain base activity. It keeps the same two dialog fields and
 * dismisses them in onDestroy. It adds the right-in/left-out transition when starting activities
 * and the reverse one on finish, but has no overloads that take custom animations.
 */
package com.velderio.ssp.base.activity;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import sdk.core.impl.common.dialog.ConfirmDialog;
import sdk.core.impl.common.dialog.LoadingDialog;

import com.velderio.ssp.R;

public class SSPBaseFragmentActivity extends FragmentActivity {

    private LoadingDialog loadingDialog;
    private ConfirmDialog confirmDialog;

    public void hideConfirmDialog() {
        if (null != confirmDialog && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    public void hideLoadingDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.ssp_left_in, R.anim.ssp_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each hide checks for null and for isShowing, so destroying an activity that never showed
        // a dialog calls nothing on it.
        hideConfirmDialog();
        hideLoadingDialog();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.ssp_right_in, R.anim.ssp_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.ssp_right_in, R.anim.ssp_left_out);
    }


}
