/*
 * Loader tagged with sourceType 12 that delegates every ad load it overrides to AdLoader. Its
 * initSdk and registerFeedView do nothing beyond sending a report.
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

public class FeedAdLoader extends AdLoader {

    FeedAdLoader(Activity activity, AdClient adClient) {
        super(activity, adClient);
        // 12 is the source tag this loader passes into status callbacks, in place of the value set
        // by AdLoader.
        sourceType = 12;
    }

    @Override
    void initSdk(Context context, SdkData sdkData) {
        // initSdk performs no setup for this source; it only sends report code 1135 with no
        // exception attached.
        AdReporter.report(1135, null);
    }

    @Override
    public void loadSplashAd(ViewGroup adContainer, final AdInfo adInfo, final OnAdLoadListener adLoadListener) {
        super.loadSplashAd(adContainer, adInfo, adLoadListener);
    }


    @Override
    public void loadInteractionExpressAd(AdInfo adInfo, OnAdLoadListener adLoadListener) {
        super.loadInteractionExpressAd(adInfo, adLoadListener);
    }


    @Override
    public void loadBannerExpressAd(ViewGroup adContainer, AdInfo adInfo, OnAdLoadListener adLoadListener) {
        super.loadBannerExpressAd(adContainer, adInfo, adLoadListener);
    }

    @Override
    public void loadRewardVideoAd(final AdInfo adInfo, final RewardVideoAdCallback rewardVideoAdCallback) {
        super.loadRewardVideoAd(adInfo, rewardVideoAdCallback);
    }

    @Override
    void registerFeedView(View view, AdInfo adInfo, OnAdLoadListener adLoadListener) {
        // The view, adInfo and listener are ignored. Only a resolved message is reported, so no
        // show or click events come from here.
        AdReporter.report(StringResolver.resolve(ErrorMessageKeys.FEED_REGISTER_VIEW));
    }
}
