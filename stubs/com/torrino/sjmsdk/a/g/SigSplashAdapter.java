// Stand-in for the sjm Sigmob splash adapter ("sig"); that platform's ad SDK can't be had here. It loads
// like the other stand-ins (see StandInSplashAd), no real SDK logic.
package com.torrino.sjmsdk.a.g;

import android.app.Activity;

import com.torrino.sjmsdk.a.StandInSplashAd;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;

public class SigSplashAdapter extends StandInSplashAd {
    public SigSplashAdapter(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, adListener, posId, fetchTimeOut);
    }
}
