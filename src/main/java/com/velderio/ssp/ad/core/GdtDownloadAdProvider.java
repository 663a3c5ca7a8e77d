package com.velderio.ssp.ad.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.bean.SdkData;
import com.velderio.ssp.base.tools.AdReporter;

import sdk.core.common.ad.constant.MessageKeys;
import ssp.sdk.core.base.util.StringResolver;

/**
 * AdLoader tagged providerType 10. Load requests go to AdLoader, and init does no SDK setup.
 */
public class GdtDownloadAdProvider extends AdLoader {

    /**
     * Built once per provider with a reference back to it, so each provider has its own confirm
     * listener.
     */
    final DownloadConfirmListener confirmListener = new GdtDownloadConfirmListener(this);

    GdtDownloadAdProvider(Activity activity, AdClient client) {
        super(activity, client);
        providerType = 10;
    }

    @Override
    void init(Context context, SdkData config) {
        // Only reports 1115.
        AdReporter.report(1115, null);
    }

    @Override
    public void requestSplashAd(ViewGroup container, AdInfo info, OnAdLoadListener listener) {
        super.requestSplashAd(container, info, listener);
    }

    @Override
    public void requestInterstitialAd(AdInfo info, OnAdLoadListener listener) {
        super.requestInterstitialAd(info, listener);
    }

    @Override
    public void requestBannerAd(ViewGroup container, AdInfo info, OnAdLoadListener listener) {
        super.requestBannerAd(container, info, listener);
    }

    @Override
    public void requestRewardVideoAd(AdInfo info, RewardVideoAdCallback callback) {
        super.requestRewardVideoAd(info, callback);
    }

    @Override
    void registerNativeAdView(View adView, AdInfo info, OnAdLoadListener listener) {
        // This only reports. Nothing is bound to adView and the listener is not called.
        AdReporter.report(StringResolver.resolve(MessageKeys.GDT_DOWNLOAD_NATIVE_REGISTER));
    }

}
