// Stand-in for the sjm Mintegral splash adapter ("MTG"); that platform's ad SDK can't be had here. It
// loads from the placement id like the other stand-ins (see StandInSplashAd), no real SDK logic.
package com.torrino.sjmsdk.a.e;

import android.app.Activity;

import com.torrino.sjmsdk.a.StandInSplashAd;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;

public class MtgSplashAdapter extends StandInSplashAd {
    public MtgSplashAdapter(Activity activity, SjmSplashAdListener adListener, String posId, String unitId, int fetchTimeOut) {
        super(activity, adListener, posId, fetchTimeOut);
    }
}
