/*
 * Provider tagged sourceType 10, whose load requests all go to AdLoader's own versions; loadFeedAd
 * is inherited rather than overridden. initSdk and registerFeedView only report, and neither
 * touches an SDK. It creates one download-confirm listener bound to itself.
 */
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
 * AdLoader tagged sourceType 10. Load requests go to AdLoader, and init does no SDK setup.
 */
public class GdtDownloadAdProvider extends AdLoader {

    /**
     * Created once per provider and bound to it, so the same listener instance is reused for every
     * ad.
     */
    final DownloadConfirmListener confirmListener = new GdtDownloadConfirmListener(this);

    GdtDownloadAdProvider(Activity activity, AdClient client) {
        super(activity, client);
        sourceType = 10;
    }

    @Override
    void initSdk(Context context, SdkData config) {
        // Only reports 1115. No SDK is set up, and the context and config are ignored.
        AdReporter.report(1115, null);
    }

    @Override
    public void loadSplashAd(ViewGroup container, AdInfo info, OnAdLoadListener listener) {
        super.loadSplashAd(container, info, listener);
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
        // Only reports the register message. The view is not registered and the listener is not
        // called.
        AdReporter.report(StringResolver.resolve(MessageKeys.GDT_DOWNLOAD_NATIVE_REGISTER));
    }

}
