// Stand-in for the GDT (Tencent) ad SDK's DownloadConfirmListener. The ad service can't be had here:
// a click on a stand-in ad asks it, and its answer starts nothing. No real SDK logic.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
