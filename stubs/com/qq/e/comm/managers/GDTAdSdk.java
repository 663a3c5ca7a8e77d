// Stand-in for the GDT (Tencent) ad SDK's entry point. The ad service can't be had here: init keeps
// the app status it is handed as GDT's app status. No real SDK logic.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.managers.status.APPStatus;

public final class GDTAdSdk {
    private static APPStatus appStatus;

    private GDTAdSdk() {
    }

    public static void init(Context context, APPStatus status) {
        appStatus = status;
    }

    public static APPStatus getAppStatus() {
        return appStatus;
    }
}
