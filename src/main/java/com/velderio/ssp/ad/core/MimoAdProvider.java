/*
 * Mimo provider whose load requests all fall through to AdLoader, and whose initSdk only reports
 * 1065. Only registerFeedView works with the Mimo SDK. It expects a NativeAd in info's extra data,
 * registers the view with it, and passes MiMoAdInteractionListener the same info and listener plus
 * an SSPAd. When the extra data is not a NativeAd, it reports 1070 and registers nothing.
 */
package com.velderio.ssp.ad.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.bean.SdkData;
import com.velderio.ssp.base.tools.AdReporter;

import sdk.core.common.ad.constant.MessageKeys;
import ssp.sdk.core.base.util.StringResolver;

/**
 * Mimo implementation of AdLoader, tagged sourceType 4. All load requests fall through to
 * AdLoader; only native view registration talks to the Mimo SDK.
 */
public class MimoAdProvider extends AdLoader {
    private boolean initialized = false;

    MimoAdProvider(Activity activity, AdClient client) {
        super(activity, client);
        sourceType = 4;
    }

    @Override
    void initSdk(Context context, SdkData config) {
        // Only reports 1065. The context and config are not used.
        AdReporter.report(1065, null);
    }

    @Override
    public void loadSplashAd(ViewGroup container, AdInfo info, OnAdLoadListener listener) {
        super.loadSplashAd(container, info, listener);
    }

    @Override
    public void loadFeedAd(AdInfo info, OnAdLoadListener listener) {
        super.loadFeedAd(info, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdInfo info, OnAdLoadListener listener) {
        super.loadInteractionExpressAd(info, listener);
    }

    @Override
    public void loadBannerExpressAd(ViewGroup container, AdInfo info, OnAdLoadListener listener) {
        super.loadBannerExpressAd(container, info, listener);
    }

    @Override
    public void loadRewardVideoAd(AdInfo info, RewardVideoAdCallback callback) {
        super.loadRewardVideoAd(info, callback);
    }

    @Override
    void registerFeedView(View adView, AdInfo info, OnAdLoadListener listener) {
        AdReporter.report(StringResolver.resolve(MessageKeys.MIMO_NATIVE_REGISTER));
        // A null or non-NativeAd extra data falls through to the 1070 report, and the listener is
        // not called.
        if (info != null && info.getExtraData() != null && info.getExtraData() instanceof NativeAd) {
            // The null is cast to NativeAdData so that the matching toSSPAd overload is picked.
            SSPAd ad = info.toSSPAd((NativeAdData) null);
            ((NativeAd) info.getExtraData()).registerAdView(adView, new MiMoAdInteractionListener(this, info, listener, ad));
            AdReporter.report(StringResolver.resolve(MessageKeys.MIMO_NATIVE_REGISTERED));
        } else {
            AdReporter.report(1070, new Exception(errorMessage));
        }
    }

}
