// Stand-in for the GDT (Tencent) ad SDK's APPStatus. The ad service can't be had here: it answers the
// app id it was given and the host app's package name and label. No real SDK logic.
package com.qq.e.comm.managers.status;

import android.content.Context;

public class APPStatus {
    private final String appId;
    private final Context context;

    public APPStatus(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public String getAPPID() {
        return appId;
    }

    public String getAPPName() {
        return context.getPackageName();
    }

    public String getAPPRealName() {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
