package com.velderio.ssp.base.tools;

import android.text.TextUtils;
import android.util.Log;

import com.velderio.ssp.base.bean.ReportData;
import com.velderio.ssp.base.bean.RequestLogger;

import sdk.ad.common.base.config.SdkConfig;
import sdk.ad.common.base.constants.ApiUrls;
import sdk.ad.common.base.net.HttpRequest;

/**
 * 日志与上报：log/info/error go to the Android log; a report with an error code is also sent to
 * the server's report address.
 */
public class AdReporter {
    private static final String TAG = "SSPSdk";

    /**
     * Debug output: enables log() and is handed to the platform SDKs' debug switch.
     */
    public static boolean debugEnabled = false;

    public static void log(String msg) {
        if (debugEnabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        error(msg);
    }

    public static void report(String msg) {
        info(msg);
    }

    public static void reportError(String msg) {
        error(msg);
    }

    public static void report(int code, Exception e) {
        Log.w(TAG, code + (e != null ? ": " + e.getMessage() : ""));
        upload(code, e, 1);
    }

    public static void reportError(int code, Exception e) {
        Log.e(TAG, code + (e != null ? ": " + e.getMessage() : ""));
        upload(code, e, 2);
    }

    private static void upload(int code, Exception e, int level) {
        ReportData data = new ReportData();
        data.setEventType(code);
        data.setEventParam(e != null ? e.getMessage() : null);
        data.setEventCount(1);
        data.setEventTag(SdkConfig.getMediaId());
        data.setEventLevel(level);
        send(data);
    }

    /**
     * Posts one event to ApiUrls.REPORT_URL; nothing is sent before the server address is set.
     */
    public static void send(ReportData data) {
        if (TextUtils.isEmpty(ApiUrls.REPORT_URL)) {
            return;
        }
        new HttpRequest().send(ApiUrls.REPORT_URL, data.toJson().toString(), new RequestLogger());
    }
}
