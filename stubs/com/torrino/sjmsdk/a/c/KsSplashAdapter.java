// Stand-in for the sjm Kuaishou splash adapter ("ks"); that platform's ad SDK can't be had here. It loads
// like the other stand-ins (see StandInSplashAd), no real SDK logic.
package com.torrino.sjmsdk.a.c;

import android.app.Activity;

import com.torrino.sjmsdk.a.StandInSplashAd;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;

public class KsSplashAdapter extends StandInSplashAd {
    public KsSplashAdapter(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, adListener, posId, fetchTimeOut);
    }
}
