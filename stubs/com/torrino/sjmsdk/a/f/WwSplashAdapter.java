// Stand-in for the sjm ww splash adapter ("ww"); that platform's ad SDK can't be had here. It loads
// like the other stand-ins (see StandInSplashAd), no real SDK logic.
package com.torrino.sjmsdk.a.f;

import android.app.Activity;

import com.torrino.sjmsdk.a.StandInSplashAd;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;

public class WwSplashAdapter extends StandInSplashAd {
    public WwSplashAdapter(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, adListener, posId, fetchTimeOut);
    }
}
