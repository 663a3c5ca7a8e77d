package com.velderio.ssp.ad.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.config.DownloadConfirmPolicy;
import com.velderio.ssp.ad.listener.IAdListener;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.bean.SdkData;
import com.velderio.ssp.base.tools.AdReporter;

import sspcore.sdk.internal.ad.component.RewardAdHolder;

/**
 * GDT implementation of AdLoader, tagged 2. Splash, banner, interstitial, reward video and native
 * express are loaded through the GDT SDK; their outcomes reach the caller through the Gdt*
 * listeners, which fall back to the client when GDT has no ad. Feed, full-screen video and draw
 * feed are not offered.
 */
public class GdtAdProvider extends AdLoader {

    /**
     * Shared by all instances in the process, like the Baidu flag: GDT is initialised once.
     */
    private static boolean initialized = false;

    /**
     * Set by a splash click so that the dismiss which follows it is not passed on.
     */
    boolean splashClicked;

    /**
     * Asks the user before a GDT ad starts an app download.
     */
    final DownloadConfirmListener downloadConfirmListener = new GdtDownloadConfirmListener(this);

    /**
     * The view of the latest native express ad.
     */
    NativeExpressADView expressView;

    GdtAdProvider(Activity activity, AdClient client) {
        super(activity, client);
        sourceType = 2;
    }

    @Override
    void initSdk(Context context, SdkData config) {
        // The app id and name of the config become GDT's app status.
        if (context != null && config != null) {
            CustomAppStatus appStatus = new CustomAppStatus(context, config.getAppId());
            appStatus.setAPPName(config.getAppName());
            GDTAdSdk.init(context, appStatus);
            initialized = true;
        } else {
            AdReporter.report(1031, null);
        }
    }

    /**
     * The download confirm dialog is shown unless the download policy never asks.
     */
    boolean shouldShowDownloadConfirm() {
        return AdSettings.getDownloadPolicy() != DownloadConfirmPolicy.NEVER_CONFIRM;
    }

    /**
     * Common start of every load: the creative is reported, the SDK is set up when needed and the
     * listener gets phase 0. False when a piece is missing.
     */
    private boolean prepare(AdInfo info, IAdListener listener) {
        if (info == null || info.getSdkData() == null || activityRef == null || activityRef.get() == null) {
            return false;
        }
        reportCreativeId(info.getCreativeId());
        if (info.getSdkData().isEnabled() || !initialized) initSdk(activityRef.get(), info.getSdkData());
        if (listener != null)
            listener.onStatus(info.isFallback() ? 3 : 4, sourceType, 0, "");
        return true;
    }

    @Override
    public void loadSplashAd(ViewGroup container, AdInfo info, OnAdLoadListener listener) {
        if (container != null && prepare(info, listener)) {
            SSPAd ad = info.toSSPAd();
            SplashAD splashAD = new SplashAD(activityRef.get(), info.getSdkData().getAdUnitId(),
                    new GdtSplashListener(this, listener, info, ad, container), (int) info.getTimeout());
            // GdtSplashListener reads the splash back from the extra data.
            info.setExtraData(splashAD);
            splashAD.fetchAndShowIn(container);
        } else {
            if (listener != null) listener.onError(1028, errorMessage);
            AdReporter.report(1028, new Exception(errorMessage));
        }
    }

    @Override
    public void loadBannerExpressAd(ViewGroup container, AdInfo info, OnAdLoadListener listener) {
        if (prepare(info, listener)) {
            SSPAd ad = info.toSSPAd();
            UnifiedBannerView bannerView = new UnifiedBannerView(activityRef.get(), info.getSdkData().getAdUnitId(),
                    new GdtBannerListener(this, info, listener, ad, container));
            // GdtBannerListener places the ad's view in the container once it is received.
            ad.setView(bannerView);
            bannerView.loadAD();
        } else {
            if (listener != null) listener.onError(1029, errorMessage);
            AdReporter.report(1029, new Exception(errorMessage));
        }
    }

    @Override
    public void loadInteractionExpressAd(AdInfo info, OnAdLoadListener listener) {
        if (prepare(info, listener)) {
            SSPAd ad = info.toSSPAd();
            UnifiedInterstitialAD iad = new UnifiedInterstitialAD(activityRef.get(), info.getSdkData().getAdUnitId(),
                    new InterstitialAdCallback(this, info, listener, ad));
            // InterstitialAdCallback shows the ad from the extra data once it is received.
            info.setExtraData(iad);
            iad.loadAD();
        } else {
            if (listener != null) listener.onError(1030, errorMessage);
            AdReporter.report(1030, new Exception(errorMessage));
        }
    }

    @Override
    public void loadNativeExpressAd(AdInfo info, OnAdLoadListener listener) {
        if (prepare(info, listener)) {
            SSPAd ad = info.toSSPAd();
            NativeExpressAD nativeExpressAD = new NativeExpressAD(activityRef.get(), new ADSize(info.getWidth(), info.getHeight()),
                    info.getSdkData().getAdUnitId(), new NativeExpressAdCallback(this, info, listener, ad));
            nativeExpressAD.loadAD(1);
        } else {
            if (listener != null) listener.onError(1058, errorMessage);
            AdReporter.report(1058, new Exception(errorMessage));
        }
    }

    @Override
    public void loadRewardVideoAd(AdInfo info, RewardVideoAdCallback callback) {
        if (prepare(info, callback)) {
            RewardAdHolder holder = new RewardAdHolder(info);
            RewardVideoAD rewardVideoAD = new RewardVideoAD(activityRef.get(), info.getSdkData().getAdUnitId(),
                    new GdtRewardVideoListener(this, info, callback, holder));
            // GdtRewardVideoListener shows the video from the extra data once it is loaded.
            info.setExtraData(rewardVideoAD);
            rewardVideoAD.loadAD();
        } else {
            // The reward callback takes no error code, so 1033 goes to the reporter only.
            if (callback != null) callback.loadRewardAdFail(errorMessage);
            AdReporter.report(1033, new Exception(errorMessage));
        }
    }

    /**
     * GDT ads here are all rendered by the SDK, so there is no feed view to bind.
     */
    @Override
    void registerFeedView(View adView, AdInfo info, OnAdLoadListener listener) {
        AdReporter.report(1032, new Exception(errorMessage));
    }
}
