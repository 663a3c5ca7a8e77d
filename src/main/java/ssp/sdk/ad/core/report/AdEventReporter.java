package ssp.sdk.ad.core.report;

import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.base.tools.AdReporter;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import sspcore.sdk.internal.ad.component.RewardAdHolder;

/**
 * Reports the impression of an ad shown by the SDK's own views.
 */
public class AdEventReporter {

    /**
     * Ads whose impression has gone out, held weakly so that a dropped ad is forgotten.
     */
    private static final Set<AdInfo> SHOWN = Collections.newSetFromMap(new WeakHashMap<AdInfo, Boolean>());

    /**
     * Hits the ad's show tracking urls, once per ad, and logs the size it was shown at.
     */
    public static void reportShow(AdInfo adInfo, int width, int height) {
        if (adInfo == null) {
            return;
        }
        synchronized (SHOWN) {
            if (!SHOWN.add(adInfo)) {
                return;
            }
        }
        AdReporter.log("ad[" + adInfo.getAdId() + "] show " + width + "x" + height);
        new RewardAdHolder(adInfo).reportShow();
    }
}
