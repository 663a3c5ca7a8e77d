package com.velderio.ssp.base.tools;

import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import org.json.JSONObject;

import sspsdk.core.impl.base.app.ContextHolder;

/**
 * Device id and description sent with the SDK's page requests.
 */
public class DeviceUtil {

    /**
     * The device's ANDROID_ID; null when the system has none.
     */
    public static String getDeviceCode() {
        return Settings.Secure.getString(ContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Brand, model, OS version and screen size.
     */
    public static JSONObject getDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("sdkInt", Build.VERSION.SDK_INT);
            info.put("screenWidth", metrics.widthPixels);
            info.put("screenHeight", metrics.heightPixels);
        } catch (Exception e) {
            AdReporter.logError(e.getMessage());
        }
        return info;
    }
}
