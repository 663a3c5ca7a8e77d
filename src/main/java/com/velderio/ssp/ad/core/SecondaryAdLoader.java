/*
 * Loader tagged with sourceType 11. Its three load overrides hand splash, interaction and reward
 * video requests to AdLoader unchanged. initSdk and registerFeedView only send reports.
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

public class SecondaryAdLoader extends AdLoader {

    SecondaryAdLoader(Activity activity, AdClient adClient) {
        super(activity, adClient);
        // Marks this loader's events as source 11, overwriting whatever AdLoader's constructor
        // set.
        sourceType = 11;
    }

    @Override
    void initSdk(Context context, SdkData sdkData) {
        // No initialisation takes place; the call only reports code 1125 with a null exception.
        AdReporter.report(1125, null);
    }

    @Override
    public void loadSplashAd(final ViewGroup adContainer, final AdInfo adInfo, final OnAdLoadListener adLoadListener) {
        super.loadSplashAd(adContainer, adInfo, adLoadListener);
    }

    @Override
    public void loadInteractionExpressAd(AdInfo adInfo, OnAdLoadListener adLoadListener) {
        super.loadInteractionExpressAd(adInfo, adLoadListener);
    }

    @Override
    public void loadRewardVideoAd(final AdInfo adInfo, final RewardVideoAdCallback rewardVideoAdCallback) {
        super.loadRewardVideoAd(adInfo, rewardVideoAdCallback);
    }

    @Override
    void registerFeedView(View view, AdInfo adInfo, OnAdLoadListener adLoadListener) {
        // Beyond a resolved message report, nothing happens: the view is not bound and
        // adLoadListener is never called.
        AdReporter.report(StringResolver.resolve(ErrorMessageKeys.SECONDARY_REGISTER_VIEW));
    }
}
