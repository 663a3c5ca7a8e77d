package com.torrino.sjmsdk.core;

import android.util.Log;

/**
 * Records, once per front, which block id an ad is requested for.
 */
public class a_2 {
    private static final String TAG = "SjmSdk";
    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    public void a(String blockId) {
        Log.i(TAG, "ad request, blockId=" + blockId);
    }
}
