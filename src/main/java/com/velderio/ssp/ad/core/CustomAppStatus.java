/*
 * Lets the app id, app name and real name reported by the ad SDK's APPStatus be replaced at
 * runtime. Each getter returns the value from its setter when that value is non-empty, and
 * otherwise falls back to the superclass result.
 */
package com.velderio.ssp.ad.core;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.managers.status.APPStatus;

public class CustomAppStatus extends APPStatus {
    /**
     * Stays null until setAPPRealName is called, so getAPPRealName uses the superclass value until
     * then.
     */
    private String appRealName;
    private String appId;
    private String appName;


    public CustomAppStatus(Context context, String appId) {
        // The superclass takes appId first and context second.
        super(appId, context);
    }

    public void setAPPRealName(String appRealName) {
        this.appRealName = appRealName;
    }

    public void setAPPID(String id) {
        this.appId = id;
    }

    public void setAPPName(String name) {
        this.appName = name;
    }

    @Override
    public String getAPPID() {
        // TextUtils.isEmpty is true for both null and "", so setting an empty id restores the
        // superclass value rather than returning "".
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }
        return super.getAPPID();
    }

    @Override
    public String getAPPName() {
        if (!TextUtils.isEmpty(appName)) {
            return appName;
        }
        return super.getAPPName();
    }

    @Override
    public String getAPPRealName() {
        if (!TextUtils.isEmpty(appRealName)) {
            return appRealName;
        }
        return super.getAPPRealName();
    }
}
