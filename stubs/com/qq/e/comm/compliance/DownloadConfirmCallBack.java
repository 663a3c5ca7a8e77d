// Stand-in for the GDT (Tencent) ad SDK's DownloadConfirmCallBack. The ad service can't be had here,
// no real SDK logic.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
