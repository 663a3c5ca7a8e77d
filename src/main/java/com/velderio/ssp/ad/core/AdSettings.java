/*
 * Keeps process-wide ad settings in static fields behind plain getters and setters, and
 * initializes each platform SDK listed in a config. The setters do no range check, and every
 * getter returns whatever was last set. initPlatforms builds a loader from each entry's app id and
 * calls initSdk with the shared context. It times the whole pass in one parent trace and each
 * platform in its own sub-trace.
 */
package com.velderio.ssp.ad.core;

import sdk.ad.common.base.config.SdkConfig;
import com.velderio.ssp.ad.config.DownloadConfirmPolicy;
import com.velderio.ssp.base.bean.SdkData;
import com.velderio.ssp.base.tools.AdReporter;

import sspsdk.core.impl.base.app.ContextHolder;
import sspsdk.core.impl.base.track.SubTraceRecord;
import sspsdk.core.impl.base.track.TraceRecord;
import ssp.sdk.core.base.util.StringResolver;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;

/**
 * 广告配置
 */
public class AdSettings {
    private static int loadCount = 2;
    private static int retryCount = 5;
    private static boolean logEnabled = true;

    public static void setRetryCount(int count) {
        retryCount = count;
    }

    public static void setLogEnabled(boolean logEnabled) {
        AdSettings.logEnabled = logEnabled;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static int getLoadCount() {
        return loadCount;
    }

    public static void setLoadCount(int count) {
        loadCount = count;
    }

    /**
     * 下载确认策略，由 DownloadConfirmPolicy 换算成各平台的取值
     */
    private static int downloadPolicy = DownloadConfirmPolicy.WIFI_ONLY;
    private static boolean requestPermission = false;

    public static int getDownloadPolicy() {
        return downloadPolicy;
    }

    public static void setDownloadPolicy(int policy) {
        downloadPolicy = policy;
    }

    /**
     * 初始化平台后是否向用户申请平台所需权限
     */
    public static boolean shouldRequestPermission() {
        return requestPermission;
    }

    public static void setRequestPermission(boolean request) {
        requestPermission = request;
    }

    /**
     * 逐个初始化配置中的各平台 SDK，并记录耗时
     */
    public static void initPlatforms(SdkConfig config) {
        // The log line is written before the null or empty check, so it appears even when nothing
        // is initialized. A missing or empty list returns without submitting any trace.
        AdReporter.log(StringResolver.resolve(ErrorMessageKeys.INIT_PLATFORMS));
        if (config == null || config.getSdkList() == null || config.getSdkList().isEmpty()) {
            return;
        }
        TraceRecord ptp = new TraceRecord();
        ptp.setCode(1100);
        ptp.setStartTime(System.currentTimeMillis());

        for (SdkData sdkData : config.getSdkList()) {
            TraceRecord pt = new SubTraceRecord();
            pt.setCode(1101);
            pt.setStartTime(System.currentTimeMillis());
            // Each platform's exception is caught and reported here, so the loop goes on to the
            // next entry. A failed entry still submits its sub-trace, but without the result of 1
            // that is set on success.
            try {
                AdLoaderFactory.create(null, null, sdkData.getAppId()).initSdk(ContextHolder.getContext(), sdkData);
                pt.setResult(1);
            } catch (Exception e) {
                AdReporter.reportError(9, e);
            }
            pt.setEndTime(System.currentTimeMillis());
            pt.submit();
        }
        // The parent trace is marked with result 1 whatever the individual platforms did.
        ptp.setResult(1);
        ptp.setEndTime(System.currentTimeMillis());
        ptp.submit();
    }

}
