package com.torrino.sjmsdk.a.b;

import com.torrino.sjmsdk.ad.SjmAdError;

/**
 * Holds the callback through which an adapter hands its load failure to the front that built it.
 */
public class AdapterCallbacks {

    public interface LoadFailListener {
        /**
         * @param adId  the platform ad id that failed to load
         * @param tag   the platform key of the adapter
         * @param error the platform's error
         */
        void onAdLoadFail(String adId, String tag, SjmAdError error);
    }
}
