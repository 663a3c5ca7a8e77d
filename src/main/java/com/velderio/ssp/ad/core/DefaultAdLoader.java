/*
 * Loader tagged with sourceType 7 that adds no ad logic of its own. The load overrides forward
 * straight to AdLoader, while initSdk and registerFeedView only send a report.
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

import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

public class DefaultAdLoader extends AdLoader {

    /**
     * sourceType is assigned after the superclass constructor returns. Other classes in this
     * package pass it as the second onStatus argument.
     */
    DefaultAdLoader(Activity activity, AdClient adClient) {
        super(activity, adClient);
        sourceType = 7;
    }

    @Override
    void initSdk(Context context, SdkData sdkData) {
        // No SDK is initialised here; the only effect is report code 1086 with a null exception.
        AdReporter.report(1086, null);
    }

    @Override
    public void loadSplashAd(final ViewGroup adContainer, final AdInfo adInfo, final OnAdLoadListener adLoadListener) {
        super.loadSplashAd(adContainer, adInfo, adLoadListener);
    }

    @Override
    public void loadInteractionExpressAd(final AdInfo adInfo, final OnAdLoadListener adLoadListener) {
        super.loadInteractionExpressAd(adInfo, adLoadListener);
    }

    @Override
    public void loadBannerExpressAd(ViewGroup adContainer, final AdInfo adInfo, final OnAdLoadListener adLoadListener) {
        super.loadBannerExpressAd(adContainer, adInfo, adLoadListener);
    }

    @Override
    public void loadRewardVideoAd(final AdInfo adInfo, final RewardVideoAdCallback rewardVideoAdCallback) {
        super.loadRewardVideoAd(adInfo, rewardVideoAdCallback);
    }

    @Override
    void registerFeedView(View view, AdInfo adInfo, OnAdLoadListener adLoadListener) {
        // Nothing is bound to the view and adLoadListener is never called, so this method raises
        // no show or click events for feed views.
        AdReporter.report(StringResolver.resolve(ErrorMessageKeys.DEFAULT_REGISTER_VIEW));
    }
}
