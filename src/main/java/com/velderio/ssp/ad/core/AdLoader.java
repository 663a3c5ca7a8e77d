package com.velderio.ssp.ad.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.bean.ErrorCodes;
import com.velderio.ssp.base.bean.SdkData;
import com.velderio.ssp.base.tools.AdReporter;

import java.lang.ref.WeakReference;

import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;
import sspcore.sdk.internal.ad.component.RewardAdHolder;

/**
 * Base of every platform loader. AdLoaderFactory builds one per ad with the Activity and the
 * AdClient that asked for it; AdClient then calls the load method for the ad's AdType. A format a
 * loader does not override is reported to the listener as not supported (1051).
 */
public abstract class AdLoader {
    /**
     * The Activity is held weakly, so a loader never keeps a finished Activity alive.
     */
    WeakReference<Activity> activityRef;
    /**
     * The client the loader falls back to when its platform has no ad. Null when the loader was
     * built only to init its platform.
     */
    AdClient adClient;
    /**
     * Type tag passed as the second onStatus argument; each loader's constructor sets it.
     */
    int sourceType;
    /**
     * Text given with a missing input (errorMessage) and with an unsupported format
     * (failureMessage).
     */
    String errorMessage;
    String failureMessage;
    /**
     * The creative, platform position and SDK version of the latest request, the latest load
     * outcome and the two load states set with it by the listeners (1 loaded, 0 failed).
     */
    String creativeId;
    String loadPosId;
    String loadSdkVersion;
    boolean loadResult;
    int loadStatus;
    int fillStatus;

    AdLoader(Activity activity, AdClient adClient) {
        this.activityRef = new WeakReference<>(activity);
        this.adClient = adClient;
        this.errorMessage = StringResolver.resolve(ErrorMessageKeys.INVALID_AD_MESSAGE);
        this.failureMessage = ErrorCodes.getMessage(1051);
    }

    /**
     * 初始化平台 SDK
     */
    abstract void initSdk(Context context, SdkData sdkData);

    /**
     * 为信息流广告注册展示和点击
     */
    abstract void registerFeedView(View view, AdInfo adInfo, OnAdLoadListener listener);

    public void loadSplashAd(ViewGroup container, AdInfo adInfo, OnAdLoadListener listener) {
        notSupported(adInfo, listener);
    }

    public void loadFeedAd(AdInfo adInfo, OnAdLoadListener listener) {
        notSupported(adInfo, listener);
    }

    public void loadFullScreenVideoAd(AdInfo adInfo, OnAdLoadListener listener) {
        notSupported(adInfo, listener);
    }

    public void loadInteractionExpressAd(AdInfo adInfo, OnAdLoadListener listener) {
        notSupported(adInfo, listener);
    }

    public void loadBannerExpressAd(ViewGroup container, AdInfo adInfo, OnAdLoadListener listener) {
        notSupported(adInfo, listener);
    }

    public void loadDrawFeedAd(AdInfo adInfo, OnAdLoadListener listener) {
        notSupported(adInfo, listener);
    }

    public void loadNativeExpressAd(AdInfo adInfo, OnAdLoadListener listener) {
        notSupported(adInfo, listener);
    }

    public void loadRewardVideoAd(AdInfo adInfo, RewardVideoAdCallback callback) {
        AdReporter.report(1051, new Exception(failureMessage));
        if (callback != null) {
            int from = adInfo != null && adInfo.isFallback() ? 3 : 4;
            callback.onStatus(from, sourceType, 0, "");
            callback.onStatus(from, sourceType, 1, failureMessage);
            callback.loadRewardAdFail(failureMessage);
        }
    }

    /**
     * Same sequence as MultiStyleAdLoader's unsupported formats: status 0, status 1, onError 1051.
     */
    private void notSupported(AdInfo adInfo, OnAdLoadListener listener) {
        AdReporter.report(1051, new Exception(failureMessage));
        if (listener != null) {
            int from = adInfo != null && adInfo.isFallback() ? 3 : 4;
            listener.onStatus(from, sourceType, 0, "");
            listener.onStatus(from, sourceType, 1, failureMessage);
            listener.onError(1051, failureMessage);
        }
    }

    /**
     * Drops the Activity; the loader fails every later load with its error text.
     */
    protected void release() {
        if (activityRef != null) {
            activityRef.clear();
        }
    }

    void reportCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    /**
     * Show and click of a platform ad hit the ad's own tracking urls.
     */
    void reportShow(AdInfo adInfo) {
        if (adInfo != null) {
            new RewardAdHolder(adInfo).reportShow();
        }
    }

    void reportClick(AdInfo adInfo) {
        if (adInfo != null) {
            new RewardAdHolder(adInfo).reportClick();
        }
    }

    /**
     * The measured size of the view showing the ad becomes the ad's size.
     */
    void applyAdSize(AdInfo adInfo, int width, int height) {
        if (adInfo != null) {
            adInfo.setWidth(width);
            adInfo.setHeight(height);
        }
    }

    /**
     * Load outcome of one ad.
     */
    void onLoadResult(AdInfo adInfo, boolean success) {
        loadResult = success;
    }

    /**
     * Start of a platform request: the platform position and SDK version it goes out with.
     */
    void reportLoad(String posId, String sdkVersion) {
        this.loadPosId = posId;
        this.loadSdkVersion = sdkVersion;
        loadResult = false;
    }

    void clearLoadState() {
        loadResult = false;
        loadStatus = 0;
        fillStatus = 0;
    }

    /**
     * The two load states; every listener sets both to the same value.
     */
    void setLoadStatus(int status) {
        loadStatus = status;
    }

    void setFillStatus(int status) {
        fillStatus = status;
    }
}
