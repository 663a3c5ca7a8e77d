// Stand-in for the sjm yx splash adapter ("yx"); that platform's ad SDK can't be had here. It loads
// like the other stand-ins (see StandInSplashAd), no real SDK logic.
package com.torrino.sjmsdk.a.j;

import android.app.Activity;

import com.torrino.sjmsdk.a.StandInSplashAd;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;

public class YxSplashAdapter extends StandInSplashAd {
    public YxSplashAdapter(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, adListener, posId, fetchTimeOut);
    }
}
