/*
 * Loads Baidu SDK ads for splash, native feed, full-screen video, interstitial, banner and reward
 * video requests, and wires up native views once they are loaded. Each load method checks that
 * info, its SdkData and the activity behind activityRef are present, then reports the creative id
 * and initialises the SDK when needed. It then builds the SDK ad object around a format-specific
 * listener, which gets this provider, info and the caller's listener. When the check fails, the
 * caller receives onError with a per-format code, or loadRewardAdFail for reward video, and the
 * same code is reported. Native ads take two steps: the feed load must leave a NativeResponse in
 * info's extra data before registerFeedView can use it.
 */
package com.velderio.ssp.ad.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.MobadsPermissionSettings;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.rewardvideo.AbstractScreenVideoAd;
import com.baidu.mobads.rewardvideo.FullScreenVideoAd;
import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.bean.SdkData;
import com.velderio.ssp.base.tools.AdReporter;

import sdk.core.common.ad.constant.MessageKeys;
import sspcore.sdk.internal.ad.component.RewardAdHolder;
import ssp.sdk.core.base.util.StringResolver;

import java.lang.ref.WeakReference;

/**
 * Baidu implementation of AdLoader, tagged sourceType 1. Every request checks its input, sets up
 * the Baidu SDK when needed, reports phase 0, then hands results to a listener for that ad format.
 */
public class BaiduAdProvider extends AdLoader {

    /**
     * Static, so one flag is shared by every BaiduAdProvider. Once any instance has initialised
     * the SDK, later requests skip initSdk unless their SdkData is enabled.
     */
    private static boolean initialized = false;

    /**
     * The banner view of the latest banner request.
     */
    AdView adView;

    /**
     * sourceType is set after super() so that every onStatus call from this provider and its
     * listeners carries 1.
     */
    BaiduAdProvider(Activity activity, AdClient client) {
        super(activity, client);
        sourceType = 1;
    }

    /**
     * Sets the SDK app id from config.getAppName() and sets initialized. The device-id and
     * app-list permission settings are switched on only while AdSettings logging is enabled. A
     * null context or config reports 1020 and leaves initialized as it was.
     */
    @Override
    void initSdk(Context context, SdkData config) {
        if (context != null && config != null) {
            AdView.setAppSid(context, config.getAppName());
            if(AdSettings.isLogEnabled()) {
                MobadsPermissionSettings.setPermissionReadDeviceID(true);
                MobadsPermissionSettings.setPermissionAppList(true);
            }
            initialized = true;
            AdReporter.report(StringResolver.resolve(MessageKeys.BAIDU_INIT));
        } else {
            AdReporter.report(1020, null);
        }
    }

    @Override
    public void loadSplashAd(ViewGroup container, AdInfo info, OnAdLoadListener listener) {
        AdReporter.report(StringResolver.resolve(MessageKeys.BAIDU_SPLASH));
        // Splash is the only format that requires a non-null container. activityRef can hold a
        // reference whose activity is gone, and a null get() fails the request with 1021 just like
        // missing info.
        if (container != null && info != null && info.getSdkData() != null && activityRef != null && activityRef.get() != null) {
            reportCreativeId(info.getCreativeId());
            // initSdk runs whenever SdkData is enabled, or on first use. For example, with
            // initialized false it runs; with initialized true and isEnabled() false it is
            // skipped.
            if (info.getSdkData().isEnabled() || !initialized) initSdk(activityRef.get(), info.getSdkData());
            // The first argument is 3 for fallback ads, else 4. The third is the phase: 0 marks
            // the request start, and the GDT listeners use 1 failure, 2 loaded, 3 shown, 4 click,
            // 5 dismiss.
            if (listener != null)
                listener.onStatus(info.isFallback() ? 3 : 4, sourceType, 0, "");
            SSPAd ad = info.toSSPAd();
            // The SplashAd is not kept, so its outcome reaches the caller only through
            // SplashAdListener, which holds the container.
            new SplashAd(activityRef.get(), container, new SplashAdListener(this, listener, info, ad, container), info.getSdkData().getAdUnitId(), true);
        } else {
            // errorMessage comes from AdLoader; the same text goes to the listener and to the
            // reported exception.
            if (listener != null) listener.onError(1021, errorMessage);
            AdReporter.report(1021, new Exception(errorMessage));
        }

    }

    @Override
    public void loadFeedAd(AdInfo info, OnAdLoadListener listener) {
        AdReporter.report(StringResolver.resolve(MessageKeys.BAIDU_NATIVE));
        if (info != null && info.getSdkData() != null && activityRef != null && activityRef.get() != null) {
            reportCreativeId(info.getCreativeId());
            if (info.getSdkData().isEnabled() || !initialized) initSdk(activityRef.get(), info.getSdkData());
            if (listener != null)
                listener.onStatus(info.isFallback() ? 3 : 4, sourceType, 0, "");
            // Nothing is returned from this call; the outcome reaches the caller only through
            // BaiduFeedListener, which gets info and the listener.
            BaiduNative baiduNative = new BaiduNative(activityRef.get(), info.getSdkData().getAdUnitId(), new BaiduFeedListener(this, info, listener));
            // The request is built with download-confirm policy 1 and no other parameters.
            RequestParameters pars = new RequestParameters.Builder()
                    .downloadAppConfirmPolicy(1)
                    .build();
            baiduNative.makeRequest(pars);
        } else {
            if (listener != null) listener.onError(1024, errorMessage);
            AdReporter.report(1024, new Exception(errorMessage));
        }

    }

    @Override
    public void loadFullScreenVideoAd(AdInfo info, OnAdLoadListener listener) {
        AdReporter.report(StringResolver.resolve(MessageKeys.BAIDU_FULL_SCREEN_VIDEO));
        if (info != null && info.getSdkData() != null && activityRef != null && activityRef.get() != null) {
            reportCreativeId(info.getCreativeId());
            if (info.getSdkData().isEnabled() || !initialized) initSdk(activityRef.get(), info.getSdkData());
            if (listener != null)
                listener.onStatus(info.isFallback() ? 3 : 4, sourceType, 0, "");
            SSPAd ad = info.toSSPAd();
            AbstractScreenVideoAd fa = new FullScreenVideoAd(activityRef.get(), info.getSdkData().getAdUnitId(),
                    new BaiduFullScreenListener(this, info, listener, ad), true);
            // Storing the video ad in info's extra data keeps it reachable after this method
            // returns.
            info.setExtraData(fa);
            fa.load();
        } else {
            if (listener != null) listener.onError(1104, errorMessage);
            AdReporter.report(1104, new Exception(errorMessage));
        }

    }

    @Override
    public void loadInteractionExpressAd(AdInfo info, OnAdLoadListener listener) {
        AdReporter.report(StringResolver.resolve(MessageKeys.BAIDU_INTERSTITIAL));
        if (info != null && info.getSdkData() != null && activityRef != null && activityRef.get() != null) {
            reportCreativeId(info.getCreativeId());
            if (info.getSdkData().isEnabled() || !initialized) initSdk(activityRef.get(), info.getSdkData());
            if (listener != null)
                listener.onStatus(info.isFallback() ? 3 : 4, sourceType, 0, "");
            SSPAd ad = info.toSSPAd();
            InterstitialAd ia = new InterstitialAd(activityRef.get(), info.getSdkData().getAdUnitId());
            // The listener gets the InterstitialAd itself, because it is not stored on info the
            // way the video formats are.
            ia.setListener(new InterstitialLoadListener(this, info, listener, ad, ia));
            ia.loadAd();
        } else {
            if (listener != null) listener.onError(1023, errorMessage);
            AdReporter.report(1023, new Exception(errorMessage));
        }

    }

    @Override
    public void loadBannerExpressAd(ViewGroup container, AdInfo info, OnAdLoadListener listener) {
        AdReporter.report(StringResolver.resolve(MessageKeys.BAIDU_BANNER));
        if (info != null && info.getSdkData() != null && activityRef != null && activityRef.get() != null) {
            reportCreativeId(info.getCreativeId());
            if (info.getSdkData().isEnabled() || !initialized) initSdk(activityRef.get(), info.getSdkData());
            if (listener != null)
                listener.onStatus(info.isFallback() ? 3 : 4, sourceType, 0, "");
            SSPAd ad = info.toSSPAd();
            AdView adView = new AdView(activityRef.get(), info.getSdkData().getAdUnitId());
            adView.setListener(new BannerAdListener(this, info, listener, ad));
            // Each banner request replaces the stored view, so only the latest banner is reachable
            // from the field.
            this.adView = adView;
            ad.setView(adView);
            // Phase 2 and onAdLoad fire in the same call as phase 0, right after the view is
            // created and before BannerAdListener reports any callback.
            if (listener != null) {
                listener.onStatus(info.isFallback() ? 3 : 4, sourceType, 2, "");
                listener.onAdLoad(ad);
            }
            // The container is optional here. When it is given, its old children are removed, so
            // it holds only this banner.
            if (container != null) {
                container.removeAllViews();
                container.addView(adView);
            }
        } else {
            if (listener != null) listener.onError(1022, errorMessage);
            AdReporter.report(1022, new Exception(errorMessage));
        }
    }

    @Override
    public void loadRewardVideoAd(AdInfo info, RewardVideoAdCallback callback) {
        AdReporter.report(StringResolver.resolve(MessageKeys.BAIDU_REWARD_VIDEO));
        if (info != null && info.getSdkData() != null && activityRef != null && activityRef.get() != null) {
            reportCreativeId(info.getCreativeId());
            if (info.getSdkData().isEnabled() || !initialized) initSdk(activityRef.get(), info.getSdkData());
            if (callback != null)
                callback.onStatus(info.isFallback() ? 3 : 4, sourceType, 0, "");
            // The holder wraps info and is handed to BaiduRewardVideoListener together with the
            // callback.
            RewardAdHolder holder = new RewardAdHolder(info);
            AbstractScreenVideoAd ad = new RewardVideoAd(activityRef.get(), info.getSdkData().getAdUnitId(), new BaiduRewardVideoListener(this, info, holder, callback));
            // The video ad is stored on info so it outlives this call; BaiduRewardVideoListener
            // shows it once the video has downloaded.
            info.setExtraData(ad);
            ad.load();
        } else {
            // Reward video has no onError path: the callback gets loadRewardAdFail, and 1026 is
            // reported.
            if (callback != null) callback.loadRewardAdFail(errorMessage);
            AdReporter.report(1026, new Exception(errorMessage));
        }

    }

    @Override
    void registerFeedView(View adView, AdInfo info, OnAdLoadListener listener) {
        AdReporter.report(StringResolver.resolve(MessageKeys.BAIDU_NATIVE_REGISTER));
        // The extra data must be a NativeResponse, which is placed there by an earlier feed load.
        // Otherwise 1025 is reported and the listener is not called.
        if (info != null && info.getExtraData() != null && info.getExtraData() instanceof NativeResponse) {
            NativeResponse ad = (NativeResponse) info.getExtraData();
            // The impression is recorded as soon as the view is registered, and reportShow plus
            // phase 3 follow in the same call rather than waiting for the view to appear.
            ad.recordImpression(adView);
            ad.registerViewForInteraction(adView, new BaiduAdInteractionListener(this));
            // This replaces any click listener already set on adView; NativeClickListener gets the
            // response, the view, info and the listener.
            adView.setOnClickListener(new NativeClickListener(this, ad, adView, info, listener));
            reportShow(info);
            if (listener != null) {
                listener.onStatus(info.isFallback() ? 3 : 4, sourceType, 3, "");
                listener.onAdShow(info.toSSPAd());
            }
            AdReporter.report(StringResolver.resolve(MessageKeys.BAIDU_NATIVE_REGISTERED));
        } else {
            AdReporter.report(1025, new Exception(errorMessage));
        }
    }

}
