/*
 * Loader tagged with sourceType 8; all its ad loads defer to AdLoader. Its only local logic is
 * registerFeedView. That method takes a native ad object stored as the AdInfo's extra data,
 * registers the given view with it, and routes the ad's show and click events through a
 * KsNativeAdInteractionListener. If the extra data is absent, the method only reports an error.
 */
package com.velderio.ssp.ad.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsNativeAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.bean.SdkData;
import com.velderio.ssp.base.tools.AdReporter;

import java.util.ArrayList;
import java.util.List;

import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

/**
 * 快手广告请求类
 */
public class KsNativeAdLoader extends AdLoader {

    KsNativeAdLoader(Activity activity, AdClient adClient) {
        super(activity, adClient);
        sourceType = 8;
    }

    @Override
    void initSdk(Context context, SdkData sdkData) {
        // No SDK setup happens here; the call is reduced to report code 1093 with no exception.
        AdReporter.report(1093, null);
    }

    @Override
    public void loadSplashAd(final ViewGroup adContainer, final AdInfo adInfo, final OnAdLoadListener adLoadListener) {
        super.loadSplashAd(adContainer, adInfo, adLoadListener);
    }

    @Override
    public void loadFeedAd(final AdInfo adInfo, final OnAdLoadListener adLoadListener) {
        super.loadFeedAd(adInfo, adLoadListener);
    }

    @Override
    public void loadFullScreenVideoAd(final AdInfo adInfo, final OnAdLoadListener adLoadListener) {
        super.loadFullScreenVideoAd(adInfo, adLoadListener);
    }

    @Override
    public void loadNativeExpressAd(final AdInfo adInfo, final OnAdLoadListener adLoadListener) {
        super.loadNativeExpressAd(adInfo, adLoadListener);
    }

    @Override
    public void loadDrawFeedAd(final AdInfo adInfo, final OnAdLoadListener adLoadListener) {
        super.loadDrawFeedAd(adInfo, adLoadListener);
    }

    @Override
    public void loadRewardVideoAd(final AdInfo adInfo, final RewardVideoAdCallback rewardVideoAdCallback) {
        super.loadRewardVideoAd(adInfo, rewardVideoAdCallback);
    }

    @Override
    void registerFeedView(View view, AdInfo adInfo, OnAdLoadListener adLoadListener) {
        AdReporter.report(StringResolver.resolve(ErrorMessageKeys.KS_REGISTER_VIEW));
        // The extra data must be a KsNativeAd; null or any other type takes the else branch.
        if (adInfo != null && adInfo.getExtraData() != null && adInfo.getExtraData() instanceof KsNativeAd) {
            KsNativeAd ksNativeAd = (KsNativeAd) adInfo.getExtraData();
            // One SSPAd is built per registration and shared by every later show and click event
            // of that registration.
            SSPAd sspAd = adInfo.toSSPAd(ksNativeAd);
            // The same view serves as the container, cast to ViewGroup, and as the only clickable
            // view. A view that is not a ViewGroup throws ClassCastException at the cast.
            List<View> views = new ArrayList<>();
            views.add(view);
            //注册或更新视图
            ksNativeAd.registerViewForInteraction((ViewGroup) view, views, new KsNativeAdInteractionListener(this, adInfo, adLoadListener, sspAd));
            AdReporter.report(StringResolver.resolve(ErrorMessageKeys.KS_REGISTER_VIEW_DONE));
        } else {
            // On the failure path only code 1100 with errorMessage is reported; adLoadListener
            // gets no onError.
            AdReporter.report(1100, new Exception(errorMessage));
        }
    }
}
