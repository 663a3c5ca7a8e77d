package com.torrino.sjmsdk.core;

import android.util.Log;

/**
 * Records, once per front, which block id an ad is requested for.
 */
public class SjmRequestLog {
    private static final String TAG = "SjmSdk";
    private static final SjmRequestLog instance = new SjmRequestLog();

    public static SjmRequestLog instance() {
        return instance;
    }

    public void log(String blockId) {
        Log.i(TAG, "ad request, blockId=" + blockId);
    }
}
