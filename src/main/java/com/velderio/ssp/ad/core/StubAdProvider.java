/*
 * Provider tagged sourceType 9 with no SDK calls of its own. Its load methods delegate to
 * AdLoader, and loadFeedAd is inherited rather than overridden. initSdk and registerFeedView only
 * report.
 */
package com.velderio.ssp.ad.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.bean.SdkData;
import com.velderio.ssp.base.tools.AdReporter;

import sdk.core.common.ad.constant.MessageKeys;
import ssp.sdk.core.base.util.StringResolver;

/**
 * AdLoader tagged sourceType 9 with no SDK behind it. Requests go to AdLoader's own versions,
 * including native ads, which are not overridden here.
 */
public class StubAdProvider extends AdLoader {

    StubAdProvider(Activity activity, AdClient client) {
        super(activity, client);
        // The 9 is what AdLoader and any listener read back from sourceType for this provider's
        // requests.
        sourceType = 9;
    }

    @Override
    void initSdk(Context context, SdkData config) {
        // Only reports 1105, and does no setup whatever context or config is given.
        AdReporter.report(1105, null);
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
        // Reports the register message only. The view gets no listener, and neither reportShow nor
        // the caller's listener is called.
        AdReporter.report(StringResolver.resolve(MessageKeys.STUB_NATIVE_REGISTER));
    }

}
