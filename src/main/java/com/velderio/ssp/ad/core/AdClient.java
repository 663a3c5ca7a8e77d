package com.velderio.ssp.ad.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.NextAdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.tools.AdReporter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import sdk.ad.common.base.config.SdkConfig;
import sdk.ad.common.base.constants.ApiUrls;
import sdk.ad.common.base.constants.ErrorStrings;
import sdk.ad.common.base.net.HttpRequest;
import ssp.sdk.core.base.report.AdTimeData;
import ssp.sdk.core.base.util.StringResolver;

/**
 * 广告请求入口
 * <p>
 * Built with the host's Activity. Each request posts the position to the SSP server; every ad of
 * the reply goes to the loader of its platform (AdLoaderFactory), which loads it with the SDK of
 * that platform or, for the SSP's own ads, with the SDK's views. A platform that has no ad comes
 * back here with the ad's creative id and an empty placement id, so the listener then sees the
 * next ad with the first onStatus argument 1 instead of 2.
 */
public class AdClient {

    private final Activity activity;
    /**
     * Where splash and banner ads are shown. Set by the requests that take a container; a
     * fallback request keeps the container of the request it follows.
     */
    private ViewGroup splashContainer;
    private ViewGroup bannerContainer;
    /**
     * Every loader built for this client, so release() reaches them all.
     */
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * 开屏广告
     */
    public void requestSplashAd(ViewGroup container, String posId, OnAdLoadListener listener) {
        requestSplashAd(container, posId, posId, "", listener);
    }

    public void requestSplashAd(ViewGroup container, String posId, String placementId, String landingPage, OnAdLoadListener listener) {
        splashContainer = container;
        request(posId, placementId, landingPage, AdType.Splash, listener, null);
    }

    /**
     * 横幅广告; with a null container the banner reaches the listener only as the ad's view.
     */
    public void requestBannerAd(ViewGroup container, String posId, OnAdLoadListener listener) {
        bannerContainer = container;
        requestBannerAd(posId, posId, "", listener);
    }

    public void requestBannerAd(String posId, String placementId, String landingPage, OnAdLoadListener listener) {
        request(posId, placementId, landingPage, AdType.Banner, listener, null);
    }

    /**
     * 插屏广告
     */
    public void requestInteractionAd(String posId, OnAdLoadListener listener) {
        requestInteractionAd(posId, posId, "", listener);
    }

    public void requestInteractionAd(String posId, String placementId, String landingPage, OnAdLoadListener listener) {
        request(posId, placementId, landingPage, AdType.Interaction, listener, null);
    }

    /**
     * 信息流广告; the host shows the ad and then calls registerFeedView with its view.
     */
    public void requestFeedAd(String posId, OnAdLoadListener listener) {
        requestFeedAd(posId, posId, "", listener);
    }

    public void requestFeedAd(String posId, String placementId, String landingPage, OnAdLoadListener listener) {
        request(posId, placementId, landingPage, AdType.Feed, listener, null);
    }

    /**
     * 全屏视频广告
     */
    public void requestFullScreenVideoAd(String posId, OnAdLoadListener listener) {
        requestFullScreenVideoAd(posId, posId, "", listener);
    }

    public void requestFullScreenVideoAd(String posId, String placementId, String landingPage, OnAdLoadListener listener) {
        request(posId, placementId, landingPage, AdType.FullScreenVideo, listener, null);
    }

    /**
     * 模板渲染广告
     */
    public void requestExpressAd(String posId, OnAdLoadListener listener) {
        requestExpressAd(posId, posId, "", listener);
    }

    public void requestExpressAd(String posId, String placementId, String landingPage, OnAdLoadListener listener) {
        request(posId, placementId, landingPage, AdType.Express, listener, null);
    }

    /**
     * 视频模板渲染广告
     */
    public void requestExpressDrawFeedAd(String posId, OnAdLoadListener listener) {
        requestExpressDrawFeedAd(posId, posId, "", listener);
    }

    public void requestExpressDrawFeedAd(String posId, String placementId, String landingPage, OnAdLoadListener listener) {
        request(posId, placementId, landingPage, AdType.ExpressDrawFeed, listener, null);
    }

    /**
     * 激励视频广告
     */
    public void requestRewardAd(String posId, RewardVideoAdCallback callback) {
        requestRewardAd(posId, posId, "", callback);
    }

    public void requestRewardAd(String posId, String placementId, String landingPage, RewardVideoAdCallback callback) {
        request(posId, placementId, landingPage, AdType.RewordVideo, null, callback);
    }

    /**
     * Binds show and click of a feed ad to the view the host shows it in, through the loader of
     * the ad's platform.
     */
    public void registerFeedView(View view, SSPAd ad, OnAdLoadListener listener) {
        AdInfo adInfo = ad == null ? null : ad.getAdInfo();
        if (view == null || adInfo == null) {
            return;
        }
        newLoader(adInfo).registerFeedView(view, adInfo, listener);
    }

    /**
     * Releases every loader of this client; call it when the Activity is destroyed.
     */
    public void release() {
        for (AdLoader loader : loaders) {
            loader.release();
        }
        loaders.clear();
    }

    /**
     * Posts {posId, adType, mediaId, channelId, uid, devId, timestamp} (and the landing page of a
     * fallback) to the ad address; AdRequestCallback handles the reply.
     */
    private void request(String posId, String placementId, String landingPage, AdType adType,
                         OnAdLoadListener listener, RewardVideoAdCallback callback) {
        String body = "";
        try {
            JSONObject params = new JSONObject();
            params.put("posId", posId);
            params.put("adType", adType.name());
            params.put(StringResolver.resolve(ErrorStrings.KEY_MEDIA_ID), SdkConfig.getMediaId());
            params.put(StringResolver.resolve(ErrorStrings.KEY_CHANNEL_ID), SdkConfig.getChannelId());
            params.put(StringResolver.resolve(ErrorStrings.KEY_UID), SdkConfig.getUid());
            params.put(StringResolver.resolve(ErrorStrings.KEY_DEV_ID), SdkConfig.getDevId());
            params.put(StringResolver.resolve(ErrorStrings.KEY_TIMESTAMP), System.currentTimeMillis());
            if (!TextUtils.isEmpty(landingPage)) {
                params.put("landingPage", landingPage);
            }
            body = params.toString();
        } catch (Exception e) {
            AdReporter.logError(e.getMessage());
        }
        new HttpRequest().send(ApiUrls.AD_URL, body, new AdRequestCallback(this, new AdTimeData(), placementId, listener, callback, adType));
    }

    /**
     * The request failed or the server had no ad: the failure is reported, and the listener or the
     * callback gets status 1, the next-ad info and the error.
     */
    void handleRequestError(int code, String msg, NextAdInfo nextAdInfo, String placementId,
                            OnAdLoadListener listener, RewardVideoAdCallback callback) {
        AdReporter.report(code, new Exception(msg));
        int from = TextUtils.isEmpty(placementId) ? 1 : 2;
        if (listener != null) {
            listener.onStatus(from, 0, 1, msg);
            listener.onNext(nextAdInfo);
            listener.onError(code, msg);
        }
        if (callback != null) {
            callback.onStatus(from, 0, 1, msg);
            callback.onNext(nextAdInfo);
            callback.loadRewardAdFail(msg);
        }
    }

    /**
     * Hands each ad of the reply to the loader of its platform, calling the load of the requested
     * type.
     */
    void handleAdData(List<AdInfo> adData, AdType adType, boolean placementIdEmpty,
                      OnAdLoadListener listener, RewardVideoAdCallback callback) {
        for (AdInfo adInfo : adData) {
            if (adInfo == null) {
                continue;
            }
            adInfo.setPlatformEnum(adType);
            // An ad reached through a fallback (no placement id) sends 3 as its first onStatus
            // argument, as the reply to that request sent 1; an ad of the host's own request 4.
            adInfo.setFallback(placementIdEmpty);
            AdLoader loader = newLoader(adInfo);
            switch (adType) {
                case Splash:
                    loader.loadSplashAd(splashContainer, adInfo, listener);
                    break;
                case Interaction:
                    loader.loadInteractionExpressAd(adInfo, listener);
                    break;
                case Banner:
                    loader.loadBannerExpressAd(bannerContainer, adInfo, listener);
                    break;
                case Feed:
                    loader.loadFeedAd(adInfo, listener);
                    break;
                case RewordVideo:
                    loader.loadRewardVideoAd(adInfo, callback);
                    break;
                case Express:
                    loader.loadNativeExpressAd(adInfo, listener);
                    break;
                case ExpressDrawFeed:
                    loader.loadDrawFeedAd(adInfo, listener);
                    break;
                case FullScreenVideo:
                    loader.loadFullScreenVideoAd(adInfo, listener);
                    break;
            }
        }
    }

    /**
     * The SSP's own ads carry no SDK name and get MultiStyleAdLoader.
     */
    private AdLoader newLoader(AdInfo adInfo) {
        AdLoader loader = AdLoaderFactory.create(activity, this, adInfo.getSdkData() == null ? "" : adInfo.getSdkData().getAppId());
        loaders.add(loader);
        return loader;
    }
}
