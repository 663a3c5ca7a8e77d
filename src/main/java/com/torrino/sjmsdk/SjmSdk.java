package com.torrino.sjmsdk;

import android.content.Context;
import android.util.Log;

import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import org.json.JSONException;

/**
 * Start of the sjm SDK: the host hands over its ad config (JSON, see SjmSdkConfig) before building
 * any ad.
 */
public class SjmSdk {
    private static final String TAG = "SjmSdk";

    private static boolean ksInited = false;

    /**
     * @param context    the host's context
     * @param configJson ad config, see SjmSdkConfig
     * @return false when the config could not be read; the config is then left as it was
     */
    public static boolean init(Context context, String configJson) {
        try {
            SjmSdkConfig.instance().load(configJson);
            return true;
        } catch (JSONException e) {
            Log.e(TAG, "config error: " + e.getMessage());
            return false;
        }
    }

    /**
     * Initialises the Kuaishou platform once; later calls do nothing.
     */
    public static synchronized void initKs(Context context) {
        if (!ksInited) {
            ksInited = true;
            Log.i(TAG, "initKs");
        }
    }
}
