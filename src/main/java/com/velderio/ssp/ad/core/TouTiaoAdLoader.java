/*
 * Adapts the TTAdSdk to the AdLoader contract. Each load method checks its ad info, SDK data and
 * the held activity. It then initializes the SDK when the ad's SdkData is enabled or no init has
 * happened yet, emits a status event 0 and reports the load. Finally it builds an AdSlot for its
 * ad type and hands the request to a format-specific load listener. A failed check instead reports
 * a per-format error code to the listener and AdReporter. registerFeedView attaches interaction
 * and download listeners to a TTFeedAd carried as the AdInfo's extra data.
 */
package com.velderio.ssp.ad.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.config.DownloadConfirmPolicy;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.bean.ConfigEntry;
import com.velderio.ssp.base.bean.SdkData;
import com.velderio.ssp.base.tools.AdReporter;
import com.velderio.ssp.base.tools.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import sdk.common.internal.ad.res.AdStrings;
import sspcore.sdk.internal.ad.component.RewardAdHolder;
import shared.core.common.util.text.StringDecoder;
import sdk.ad.common.base.config.SdkConfig;

/**
 * 穿山甲适配器
 */

public class TouTiaoAdLoader extends AdLoader {
    /**
     * Static, so it is shared by every instance; once any loader initializes the SDK, later
     * requests skip initSdk unless their SdkData is enabled. Nothing in this class sets it back to
     * false.
     */
    private static boolean sdkInitialized;

    /**
     * The latest express ad loaded through this loader (banner, interstitial, native express, draw).
     */
    TTNativeExpressAd expressAd;

    /**
     * sourceType 3 identifies this network in every status callback this loader sends.
     */
    TouTiaoAdLoader(Activity activity, AdClient adClient) {
        super(activity, adClient);
        sourceType = 3;
    }

    @Override
    void initSdk(Context context, SdkData sdkData) {
        // Missing context or SDK data reports error 1034 and returns before init, leaving
        // sdkInitialized unchanged.
        if (null == context || null == sdkData) {
            AdReporter.reportError(1034, null);
            return;
        }
        // App name falls back to IntentUtil.getAppName() when SdkData has none. The
        // direct-download network type comes from the global download policy, and async init and
        // custom data come from SdkConfig's ext data.
        TTAdConfig.Builder builder = new TTAdConfig.Builder().appId(sdkData.getAppId()).useTextureView(true)
                .appName(TextUtils.isEmpty(sdkData.getAppName()) ? IntentUtil.getAppName() : sdkData.getAppName())
                .titleBarTheme(-1).allowShowNotify(true).debug(AdReporter.debugEnabled)
                .directDownloadNetworkType(DownloadConfirmPolicy.toNetworkType(AdSettings.getDownloadPolicy())).supportMultiProcess(false)
                .asyncInit(SdkConfig.getExtData().isAsyncInit())
                .data(SdkConfig.getExtData().getCustomData()).customController(new CustomController(this));
        TTAdSdk.init(context, builder.build(), new SdkInitCallback(this));
        // Set as soon as TTAdSdk.init returns, without waiting for SdkInitCallback.
        sdkInitialized = true;
        // Permission prompting happens only when AdSettings allows it.
        if (AdSettings.shouldRequestPermission()) {
            TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
        }
        AdReporter.log(StringDecoder.decode(AdStrings.TT_INIT_LOG));
    }

    @Override
    public void loadSplashAd(ViewGroup container, AdInfo adInfo, OnAdLoadListener listener) {
        AdReporter.log(StringDecoder.decode(AdStrings.TT_SPLASH_LOAD_LOG));
        // Splash also requires a non-null container; any missing piece falls through to error
        // 1035.
        if (null != container && null != adInfo && null != adInfo.getSdkData() && null != activityRef && null != activityRef.get()) {
            reportCreativeId(adInfo.getCreativeId());
            // Re-initializes on every request whose SdkData is enabled, and otherwise only while
            // no init has happened yet.
            if ((adInfo.getSdkData().isEnabled() || !sdkInitialized)) {
                initSdk(activityRef.get(), adInfo.getSdkData());
            }
            if ((null != listener)) {
                // Status arguments are 3 for fallback ads or 4 otherwise, then this loader's
                // source type, then event 0 for load started.
                listener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
            }
            reportLoad(adInfo.getSdkData().getPosId(), adInfo.getSdkData().getSdkVersion());
            // Type 3 requests a 1080x1920 image size and sets no express view size.
            AdSlot adSlot = buildAdSlot(adInfo.getSdkData().getAdUnitId(), 3);
            TTAdSdk.getAdManager().createAdNative(activityRef.get()).loadSplashAd(adSlot, new TtSplashLoadListener(this, adInfo, listener, container));
            return;
        }
        if ((null != listener)) {
            // Failures carry the errorMessage field inherited from AdLoader.
            listener.onError(1035, errorMessage);
        }
        AdReporter.reportError(1035, new Exception(errorMessage));
    }

    @Override
    public void loadFeedAd(AdInfo adInfo, OnAdLoadListener listener) {
        AdReporter.log(StringDecoder.decode(AdStrings.TT_FEED_LOAD_LOG));
        if (null != adInfo && null != adInfo.getSdkData() && null != activityRef && null != activityRef.get()) {
            reportCreativeId(adInfo.getCreativeId());
            if ((adInfo.getSdkData().isEnabled() || !sdkInitialized)) {
                initSdk(activityRef.get(), adInfo.getSdkData());
            }
            if (null != listener) {
                listener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
            }
            reportLoad(adInfo.getSdkData().getPosId(), adInfo.getSdkData().getSdkVersion());
            // Type 5 gives a 640x320 image size and a 600x0 express size unless configuration
            // overrides it; native express uses the same type.
            AdSlot adSlot = buildAdSlot(adInfo.getSdkData().getAdUnitId(), 5);
            TTAdSdk.getAdManager().createAdNative(activityRef.get()).loadFeedAd(adSlot, new FeedLoadListener(this, adInfo, listener));
            return;
        }
        if (null != listener) {
            listener.onError(1038, errorMessage);
        }
        AdReporter.reportError(1038, new Exception(errorMessage));
    }

    @Override
    public void loadFullScreenVideoAd(AdInfo adInfo, OnAdLoadListener listener) {
        AdReporter.log(StringDecoder.decode(AdStrings.TT_FULL_SCREEN_LOAD_LOG));
        if (null != adInfo && null != adInfo.getSdkData() && null != activityRef && null != activityRef.get()) {
            reportCreativeId(adInfo.getCreativeId());
            if ((adInfo.getSdkData().isEnabled() || !sdkInitialized)) {
                initSdk(activityRef.get(), adInfo.getSdkData());
            }
            if (null != listener) {
                listener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
            }
            SSPAd sspAd = adInfo.toSSPAd();
            reportLoad(adInfo.getSdkData().getPosId(), adInfo.getSdkData().getSdkVersion());
            // Type 8 gives a 1080x1920 image size and a 600x0 express size by default.
            AdSlot adSlot = buildAdSlot(adInfo.getSdkData().getAdUnitId(), 8);
            TTAdSdk.getAdManager().createAdNative(activityRef.get()).loadFullScreenVideoAd(adSlot, new TtFullScreenLoadListener(this, adInfo, listener, sspAd));
            return;
        }
        if (null != listener) {
            listener.onError(1103, errorMessage);
        }
        AdReporter.reportError(1103, new Exception(errorMessage));
    }

    @Override
    public void loadInteractionExpressAd(AdInfo adInfo, OnAdLoadListener listener) {
        AdReporter.log(StringDecoder.decode(AdStrings.TT_INTERSTITIAL_LOAD_LOG));
        if (null != adInfo && null != adInfo.getSdkData() && null != activityRef && null != activityRef.get()) {
            reportCreativeId(adInfo.getCreativeId());
            if ((adInfo.getSdkData().isEnabled() || !sdkInitialized)) {
                initSdk(activityRef.get(), adInfo.getSdkData());
            }
            if (null != listener) {
                listener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
            }
            reportLoad(adInfo.getSdkData().getPosId(), adInfo.getSdkData().getSdkVersion());
            // Type 2 gives a 640x320 image size and a 600x400 express size by default.
            AdSlot adSlot = buildAdSlot(adInfo.getSdkData().getAdUnitId(), 2);
            TTAdSdk.getAdManager().createAdNative(activityRef.get()).loadInteractionExpressAd(adSlot, new InteractionExpressLoadListener(this, adInfo, listener));
            return;
        }
        if (null != listener) {
            listener.onError(1037, errorMessage);
        }
        AdReporter.reportError(1037, new Exception(errorMessage));
    }

    @Override
    public void loadDrawFeedAd(AdInfo adInfo, OnAdLoadListener listener) {
        AdReporter.log(StringDecoder.decode(AdStrings.TT_DRAW_LOAD_LOG));
        if (null != adInfo && null != adInfo.getSdkData() && null != activityRef && null != activityRef.get()) {
            reportCreativeId(adInfo.getCreativeId());
            if ((adInfo.getSdkData().isEnabled() || !sdkInitialized)) {
                initSdk(activityRef.get(), adInfo.getSdkData());
            }
            if (null != listener) {
                listener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
            }
            reportLoad(adInfo.getSdkData().getPosId(), adInfo.getSdkData().getSdkVersion());
            // Type 9 gives a 1080x1920 image size and a 600x0 express size by default.
            AdSlot adSlot = buildAdSlot(adInfo.getSdkData().getAdUnitId(), 9);
            TTAdSdk.getAdManager().createAdNative(activityRef.get()).loadExpressDrawFeedAd(adSlot, new ExpressDrawFeedLoadListener(this, adInfo, listener));
            return;
        }
        if (null != listener) {
            listener.onError(1063, errorMessage);
        }
        AdReporter.reportError(1063, new Exception(errorMessage));
    }

    /**
     * 构建穿山甲广告位请求参数
     *
     * @param codeId  代码位id
     * @param adType  广告类型
     * @return 广告位
     */
    private AdSlot buildAdSlot(String codeId, int adType) {
        // Every slot asks for one ad, with deep-link support and orientation 1.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1)
                .setOrientation(1);
        if (adType == 3) {
            builder.setImageAcceptedSize(1080, 1920);
        } else {
            int width = 640;
            // Types 7, 8 and 9 (reward, full-screen and draw requests) use a 1080x1920 image size;
            // every other non-splash type uses 640x320.
            if (adType != 9 && adType != 8 && adType != 7) {
                builder.setImageAcceptedSize(640, 320);
            } else {
                builder.setImageAcceptedSize(1080, 1920);
            }
            // For this one code id, no express view size is set at all.
            if (!"901121365".equals(codeId)) {
                int height;
                // Defaults: type 1 keeps width 640 with height 100, giving 640x100; type 2 gets
                // 600x400; every other type gets 600x0.
                if (adType == 1) {
                    height = 100;
                } else {
                    height = adType == 2 ? 400 : 0;
                    width = 600;
                }
                // 模板尺寸可由配置覆盖，格式为 "宽,高"
                ConfigEntry config = IntentUtil.getConfig(String.format(StringDecoder.decode(AdStrings.TT_EXPRESS_SIZE_KEY_FORMAT), adType));
                String size = null == config ? "" : config.getValue();
                if (!TextUtils.isEmpty(size)) {
                    // A value of "720,0" yields 720x0. A value of "720" sets width 720 and then
                    // throws on index 1, so height keeps its type default. A value of "abc,100"
                    // throws first and keeps both defaults; parse errors are only logged.
                    try {
                        String[] sizeArray = size.split(",");
                        width = Integer.parseInt(sizeArray[0]);
                        height = Integer.parseInt(sizeArray[1]);
                    } catch (Exception e) {
                        AdReporter.logError(StringDecoder.decode(AdStrings.TT_EXPRESS_SIZE_ERROR_LOG) + e.getMessage());
                    }
                }
                builder.setExpressViewAcceptedSize(width, height);
            }
        }
        return builder.build();
    }

    @Override
    public void loadBannerExpressAd(ViewGroup container, AdInfo adInfo, OnAdLoadListener listener) {
        AdReporter.log(StringDecoder.decode(AdStrings.TT_BANNER_LOAD_LOG));
        if (null != adInfo && null != adInfo.getSdkData() && null != activityRef && null != activityRef.get()) {
            reportCreativeId(adInfo.getCreativeId());
            if ((adInfo.getSdkData().isEnabled() || !sdkInitialized)) {
                initSdk(activityRef.get(), adInfo.getSdkData());
            }
            if (null != listener) {
                listener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
            }
            reportLoad(adInfo.getSdkData().getPosId(), adInfo.getSdkData().getSdkVersion());
            // Type 1 gives a 640x320 image size and a 640x100 express size by default.
            AdSlot adSlot = buildAdSlot(adInfo.getSdkData().getAdUnitId(), 1);
            // The container goes to the load listener for showing the banner.
            TTAdSdk.getAdManager().createAdNative(activityRef.get()).loadBannerExpressAd(adSlot, new BannerExpressLoadListener(this, adInfo, listener, container));
            return;
        }
        if (null != listener) {
            listener.onError(1036, errorMessage);
        }
        AdReporter.reportError(1036, new Exception(errorMessage));
    }

    @Override
    public void loadNativeExpressAd(AdInfo adInfo, OnAdLoadListener listener) {
        AdReporter.log(StringDecoder.decode(AdStrings.TT_NATIVE_EXPRESS_LOAD_LOG));
        if (null != adInfo && null != adInfo.getSdkData() && null != activityRef && null != activityRef.get()) {
            reportCreativeId(adInfo.getCreativeId());
            if ((adInfo.getSdkData().isEnabled() || !sdkInitialized)) {
                initSdk(activityRef.get(), adInfo.getSdkData());
            }
            if (null != listener) {
                listener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
            }
            reportLoad(adInfo.getSdkData().getPosId(), adInfo.getSdkData().getSdkVersion());
            AdSlot adSlot = buildAdSlot(adInfo.getSdkData().getAdUnitId(), 5);
            TTAdSdk.getAdManager().createAdNative(activityRef.get()).loadNativeExpressAd(adSlot, new ExpressLoadListener(this, adInfo, listener));
            return;
        }
        if (null != listener) {
            listener.onError(1059, errorMessage);
        }
        AdReporter.reportError(1059, new Exception(errorMessage));
    }

    @Override
    public void loadRewardVideoAd(AdInfo adInfo, RewardVideoAdCallback listener) {
        AdReporter.log(StringDecoder.decode(AdStrings.TT_REWARD_VIDEO_LOAD_LOG));
        if (null != adInfo && null != adInfo.getSdkData() && null != activityRef && null != activityRef.get()) {
            reportCreativeId(adInfo.getCreativeId());
            if ((adInfo.getSdkData().isEnabled() || !sdkInitialized)) {
                initSdk(activityRef.get(), adInfo.getSdkData());
            }
            if (null != listener) {
                listener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
            }
            // A RewardAdHolder is created per request from the ad info and handed to the reward
            // load listener.
            RewardAdHolder tracker = new RewardAdHolder(adInfo);
            reportLoad(adInfo.getSdkData().getPosId(), adInfo.getSdkData().getSdkVersion());
            // Type 7 gives a 1080x1920 image size and a 600x0 express size by default.
            AdSlot adSlot = buildAdSlot(adInfo.getSdkData().getAdUnitId(), 7);
            TTAdSdk.getAdManager().createAdNative(activityRef.get()).loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this, adInfo, listener, tracker));
            return;
        }
        if (null != listener) {
            // Reward failures reach the callback through loadRewardAdFail, with no code; only
            // AdReporter receives code 1040.
            listener.loadRewardAdFail(errorMessage);
        }
        AdReporter.reportError(1040, new Exception(errorMessage));
    }

    @Override
    void registerFeedView(View adView, AdInfo adInfo, OnAdLoadListener listener) {
        AdReporter.log(StringDecoder.decode(AdStrings.TT_FEED_REGISTER_LOG));
        // Missing or non-TTFeedAd extra data reports 1039 to AdReporter without notifying the
        // listener.
        if (null == adInfo || null == adInfo.getExtraData() || !(adInfo.getExtraData() instanceof TTFeedAd)) {
            AdReporter.reportError(1039, new Exception(errorMessage));
            return;
        }
        // registerViewForInteraction takes a ViewGroup, so any other view reports 1039 and also
        // tells the listener.
        if (!(adView instanceof ViewGroup)) {
            String message = StringDecoder.decode(AdStrings.TT_NOT_VIEW_GROUP_MSG);
            AdReporter.reportError(1039, new Exception(message));
            if ((null != listener)) {
                listener.onError(1039, message);
            }
            return;
        }
        // The whole ad view serves as both the single clickable view and the single creative view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adView);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(adView);

        TTFeedAd ad = (TTFeedAd) adInfo.getExtraData();
        SSPAd sspAd = adInfo.wrapAd(ad);
        ad.registerViewForInteraction((ViewGroup) adView, clickableViews, creativeViews, new TtFeedAdInteractionListener(this, adInfo, listener, sspAd));
        // Download progress for app-install ads goes to a NativeAppDownloadListener sharing the
        // same listener and ad info.
        ad.setDownloadListener(new NativeAppDownloadListener(this, listener, adInfo));
        AdReporter.log(StringDecoder.decode(AdStrings.TT_FEED_REGISTERED_LOG));
    }
}
