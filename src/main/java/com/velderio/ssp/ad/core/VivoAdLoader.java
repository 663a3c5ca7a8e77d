/*
 * Vivo adapter of AdLoader, using source type 5. The shown load methods only delegate to the
 * AdLoader base, and initSdk just reports error 1072. registerFeedView binds the NativeResponse
 * held as the AdInfo's extra data to a VivoNativeAdContainer found inside the given view, then
 * reports and signals the show at once.
 */
package com.velderio.ssp.ad.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.bean.ErrorCodes;
import com.velderio.ssp.base.bean.SdkData;
import com.velderio.ssp.base.tools.AdReporter;
import com.velderio.ssp.base.tools.AppInfoUtil;

import sdk.common.internal.ad.res.AdStrings;
import shared.core.common.util.text.StringDecoder;
import sdk.common.internal.base.res.BaseStrings;

public class VivoAdLoader extends AdLoader {

    VivoAdLoader(Activity activity, AdClient adClient) {
        super(activity, adClient);
        sourceType = 5;
    }

    @Override
    void initSdk(Context context, SdkData sdkData) {
        AdReporter.reportError(1072, null);
    }

    @Override
    public void loadSplashAd(ViewGroup container, AdInfo adInfo, OnAdLoadListener listener) {
        super.loadSplashAd(container, adInfo, listener);
    }

    @Override
    public void loadFeedAd(AdInfo adInfo, OnAdLoadListener listener) {
        super.loadFeedAd(adInfo, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdInfo adInfo, OnAdLoadListener listener) {
        super.loadInteractionExpressAd(adInfo, listener);
    }

    @Override
    public void loadBannerExpressAd(ViewGroup container, AdInfo adInfo, OnAdLoadListener listener) {
        super.loadBannerExpressAd(container, adInfo, listener);
    }

    @Override
    public void loadRewardVideoAd(AdInfo adInfo, RewardVideoAdCallback listener) {
        super.loadRewardVideoAd(adInfo, listener);
    }

    @Override
    void registerFeedView(View adView, AdInfo adInfo, OnAdLoadListener listener) {
        AdReporter.log(StringDecoder.decode(AdStrings.VIVO_NATIVE_REGISTER_LOG));
        // The activity is needed to resolve the container id from resources; without it, error
        // 1077 is reported and nothing is registered.
        if (null == activityRef || null == activityRef.get()) {
            AdReporter.reportError(1077, new Exception(StringDecoder.decode(BaseStrings.ACTIVITY_NULL_MSG)));
            return;
        }
        if (null == adInfo || null == adInfo.getExtraData() || !(adInfo.getExtraData() instanceof NativeResponse)) {
            AdReporter.reportError(1077, new Exception(errorMessage));
            return;
        }
        VivoNativeAdContainer vivoNativeAdContainer = null;
        try {
            // Looks the container up by the resource name "vivo_native_ad_container" in the app's
            // package, so the caller's layout must hold a VivoNativeAdContainer with that id.
            // Lookup exceptions are only logged and then lead to the error 7 path.
            vivoNativeAdContainer = adView.findViewById(activityRef.get().getResources().getIdentifier("vivo_native_ad_container", "id", AppInfoUtil.getPackageName()));
        } catch (Exception e) {
            AdReporter.logError(e.getMessage());
        }
        if (null == vivoNativeAdContainer) {
            AdReporter.reportError(7, new Exception(ErrorCodes.getMessage(7)));
            return;
        }
        NativeResponse ad = ((NativeResponse) adInfo.getExtraData());
        SSPAd sspAd = adInfo.wrapAd(ad);
        // Only the container is registered; the two other arguments are passed as null.
        ad.registerView(vivoNativeAdContainer, null, null);
        // The show is reported and sent to the listener (status event 3) at registration time, not
        // from an SDK exposure callback.
        reportShow(adInfo);
        if ((null != listener)) {
            listener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 3, "");
            listener.onAdShow(sspAd);
        }
        AdReporter.log(StringDecoder.decode(AdStrings.VIVO_NATIVE_REGISTERED_LOG));
    }
}
