/*
 * Loader tagged with sourceType 0 that renders ads with its own views, dialog and activity. Splash
 * and banner build a BaseAdView subclass into a container. Interaction shows a dialog. Reward
 * video launches SSPRewardVideoActivity. Feed reports success at once with the AdInfo's SSPAd.
 * Full-screen video, draw feed and native express always end in failure 1051. The success paths
 * need a live activity in activityRef; otherwise they report errorMessage. registerFeedView keeps
 * an AdBinder that release later unbinds.
 */
package com.velderio.ssp.ad.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.velderio.ssp.ad.activity.SSPRewardVideoActivity;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.ad.widget.BannerAdView;
import com.velderio.ssp.ad.widget.BaseAdView;
import com.velderio.ssp.ad.widget.ImgTxtBannerAdView;
import com.velderio.ssp.ad.widget.InteractionAdDialog;
import com.velderio.ssp.ad.widget.SplashAdView;
import com.velderio.ssp.ad.widget.TxtBannerAdView;
import com.velderio.ssp.base.bean.SdkData;
import com.velderio.ssp.base.tools.AdReporter;

import sspcore.sdk.internal.ad.component.AdBinder;
import ssp.sdk.core.base.util.StringResolver;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;

public class MultiStyleAdLoader extends AdLoader {
    /**
     * Holds only the binder from the latest registerFeedView call, which is the one release
     * unbinds.
     */
    private AdBinder adBinder;

    MultiStyleAdLoader(Activity activity) {
        // Builds the loader with a null AdClient.
        this(activity, null);
    }

    MultiStyleAdLoader(Activity activity, AdClient adClient) {
        super(activity, adClient);
        sourceType = 0;
    }

    @Override
    void initSdk(Context context, SdkData sdkData) {
        // Neither branch initialises anything: non-null arguments give a resolved message report,
        // and otherwise code 1044 is reported.
        if (context != null && sdkData != null) {
            AdReporter.report(StringResolver.resolve(ErrorMessageKeys.MULTI_STYLE_INIT));
        } else {
            AdReporter.report(1044, null);
        }
    }

    @Override
    public void loadSplashAd(final ViewGroup adContainer, final AdInfo adInfo, final OnAdLoadListener adLoadListener) {
        AdReporter.report(StringResolver.resolve(ErrorMessageKeys.MULTI_STYLE_SPLASH));
        // The live activity is needed to construct SplashAdView; a missing container, adInfo or
        // activity gives onError and report code 1045.
        if (adContainer != null && adInfo != null && activityRef != null && activityRef.get() != null) {
            if (adLoadListener != null) {
                // Status 0 is sent before the view loads, with 3 as the first argument for
                // fallback ads and 4 otherwise.
                adLoadListener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
            }
            BaseAdView adView = new SplashAdView(activityRef.get());
            adView.loadAd(adInfo, adLoadListener);
            // removeAllViews drops any earlier ad in the container before the new view is added,
            // so only one splash is shown.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } else {
            if (adLoadListener != null) {
                adLoadListener.onError(1045, errorMessage);
            }
            AdReporter.report(1045, new Exception(errorMessage));
        }
    }

    @Override
    public void loadFeedAd(final AdInfo adInfo, final OnAdLoadListener adLoadListener) {
        AdReporter.report(StringResolver.resolve(ErrorMessageKeys.MULTI_STYLE_FEED));
        // Feed needs no container; the checks only guard the immediate callbacks below.
        if (adInfo != null && activityRef != null && activityRef.get() != null) {
            if (adLoadListener != null) {
                // Nothing is fetched: status 0 is sent, then status 2, then onAdLoad, all
                // synchronously. Example: a non-fallback ad gives onStatus(4, 0, 0, "") then
                // onStatus(4, 0, 2, "").
                adLoadListener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
                // Same fallback choice as the line above, written negated.
                adLoadListener.onStatus(!adInfo.isFallback() ? 4 : 3, sourceType, 2, "");
                adLoadListener.onAdLoad(adInfo.toSSPAd());
            }

        } else {
            if (adLoadListener != null) {
                adLoadListener.onError(1048, errorMessage);
            }
            AdReporter.report(1048, new Exception(errorMessage));
        }
    }

    @Override
    public void loadFullScreenVideoAd(final AdInfo adInfo, final OnAdLoadListener adLoadListener) {
        // The report is sent even when adLoadListener is null; adInfo is only read inside the
        // listener block.
        AdReporter.report(1051
                , new Exception(StringResolver.resolve(ErrorMessageKeys.MULTI_STYLE_FULL_SCREEN_VIDEO_FAIL)));
        if (adLoadListener != null) {
            // Fixed sequence: status 0, status 1 carrying failureMessage, then onError 1051.
            // Example: a non-fallback ad gives onStatus(4, 0, 0, "") and onStatus(4, 0, 1,
            // failureMessage).
            adLoadListener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
            adLoadListener.onStatus(!adInfo.isFallback() ? 4 : 3, sourceType, 1, failureMessage);
            adLoadListener.onError(1051, failureMessage);
        }

    }

    @Override
    public void loadInteractionExpressAd(AdInfo adInfo, OnAdLoadListener adLoadListener) {
        AdReporter.report(StringResolver.resolve(ErrorMessageKeys.MULTI_STYLE_INTERACTION));
        if (adInfo != null && activityRef != null && activityRef.get() != null) {
            if (adLoadListener != null) {
                adLoadListener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
            }
            // A new dialog is created on every call and shown on the activity just checked.
            InteractionAdDialog interactionAdDialog = new InteractionAdDialog();
            interactionAdDialog.setAdData(adInfo, adLoadListener);
            interactionAdDialog.showDialog(activityRef.get());
        } else {
            if (adLoadListener != null) {
                adLoadListener.onError(1047, errorMessage);
            }
            AdReporter.report(1047, new Exception(errorMessage));
        }
    }

    @Override
    public void loadBannerExpressAd(ViewGroup adContainer, AdInfo adInfo, OnAdLoadListener adLoadListener) {
        AdReporter.report(StringResolver.resolve(ErrorMessageKeys.MULTI_STYLE_BANNER));
        if (adInfo != null && activityRef != null && activityRef.get() != null) {
            if (adLoadListener != null) {
                adLoadListener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
            }
            View convertView;
            // Show type 1 selects the text banner and 3 the image-and-text banner; any other value
            // uses the plain banner.
            switch (adInfo.getShowType()) {
                case 1:
                    convertView = createTxtBannerView(adInfo, adLoadListener);
                    break;
                case 3:
                    convertView = createImgTxtBannerView(adInfo, adLoadListener);
                    break;
                default:
                    convertView = createBannerView(adInfo, adLoadListener);
                    break;
            }
            // With a null container the view is still built and loaded, but it is never attached.
            if (adContainer != null) {
                adContainer.removeAllViews();
                // ViewGroup.addView throws IllegalStateException for a child that already has a
                // parent, so the view is detached first.
                if (convertView.getParent() != null && convertView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) convertView.getParent()).removeView(convertView);
                }
                adContainer.addView(convertView);
            }
        } else {
            if (adLoadListener != null) {
                adLoadListener.onError(1046, errorMessage);
            }
            AdReporter.report(1046, new Exception(errorMessage));
        }
    }

    /**
     * The create helpers require activityRef.get() to be non-null. loadBannerExpressAd checks
     * this before calling them.
     */
    private View createTxtBannerView(AdInfo adInfo, OnAdLoadListener listener) {
        AdReporter.report(StringResolver.resolve(ErrorMessageKeys.MULTI_STYLE_TXT_BANNER));
        BaseAdView adView = new TxtBannerAdView(activityRef.get());
        adView.loadAd(adInfo, listener);
        return adView;
    }

    private View createImgTxtBannerView(AdInfo adInfo, OnAdLoadListener listener) {
        AdReporter.report(StringResolver.resolve(ErrorMessageKeys.MULTI_STYLE_IMG_TXT_BANNER));
        BaseAdView adView = new ImgTxtBannerAdView(activityRef.get());
        adView.loadAd(adInfo, listener);
        return adView;
    }

    private View createBannerView(AdInfo adInfo, OnAdLoadListener listener) {
        AdReporter.report(StringResolver.resolve(ErrorMessageKeys.MULTI_STYLE_DEFAULT_BANNER));
        BaseAdView adView = new BannerAdView(activityRef.get());
        adView.loadAd(adInfo, listener);
        return adView;
    }

    /**
     * Same fixed failure sequence and code 1051 as loadFullScreenVideoAd, with the same null
     * adInfo hazard.
     */
    @Override
    public void loadDrawFeedAd(AdInfo adInfo, OnAdLoadListener adLoadListener) {
        AdReporter.report(1051, new Exception(StringResolver.resolve(ErrorMessageKeys.MULTI_STYLE_DRAW_FEED_FAIL)));
        if (adLoadListener != null) {
            adLoadListener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
            adLoadListener.onStatus(!adInfo.isFallback() ? 4 : 3, sourceType, 1, failureMessage);
            adLoadListener.onError(1051, failureMessage);
        }
    }

    /**
     * Same fixed failure sequence and code 1051 as loadFullScreenVideoAd.
     */
    @Override
    public void loadNativeExpressAd(AdInfo adInfo, OnAdLoadListener adLoadListener) {
        AdReporter.report(1051
                , new Exception(StringResolver.resolve(ErrorMessageKeys.MULTI_STYLE_NATIVE_EXPRESS_FAIL)));
        if (adLoadListener != null) {
            adLoadListener.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
            adLoadListener.onStatus(!adInfo.isFallback() ? 4 : 3, sourceType, 1, failureMessage);
            adLoadListener.onError(1051, failureMessage);
        }
    }

    @Override
    public void loadRewardVideoAd(final AdInfo adInfo, final RewardVideoAdCallback rewardVideoAdCallback) {
        // Report code 1050 is used on this method's failure path.
        AdReporter.report(StringResolver.resolve(ErrorMessageKeys.MULTI_STYLE_REWARD_VIDEO));
        if (adInfo != null && activityRef != null && activityRef.get() != null) {
            // Load success is announced synchronously, before the activity has started.
            if (rewardVideoAdCallback != null) {
                rewardVideoAdCallback.onStatus(adInfo.isFallback() ? 3 : 4, sourceType, 0, "");
                rewardVideoAdCallback.onStatus(!adInfo.isFallback() ? 4 : 3, sourceType, 2, "");
                rewardVideoAdCallback.loadRewardAdSuc(adInfo.toSSPAd());
            }
            // The callback, even a null one, goes through a static setter rather than the Intent
            // and is set before startActivity.
            SSPRewardVideoActivity.setRewardVideoCallback(rewardVideoAdCallback);
            Intent intent = new Intent(activityRef.get(), SSPRewardVideoActivity.class);
            intent.putExtra(SSPRewardVideoActivity.AD_INFO, adInfo);
            activityRef.get().startActivity(intent);
        } else {
            // The failure path sends loadRewardAdFail and report 1050, with no onStatus calls.
            if (rewardVideoAdCallback != null) {
                rewardVideoAdCallback.loadRewardAdFail(errorMessage);
            }
            AdReporter.report(1050, new Exception(errorMessage));
        }
    }

    @Override
    void registerFeedView(View view, AdInfo adInfo, OnAdLoadListener adLoadListener) {
        AdReporter.report(StringResolver.resolve(ErrorMessageKeys.MULTI_STYLE_REGISTER_VIEW));
        // The 500 ms delay gives layout time to measure the view before ViewShowRunnable reads its
        // size and reports the show. A null view throws NullPointerException here.
        view.postDelayed(new ViewShowRunnable(this, adInfo, view, adLoadListener), 500);
        // A new binder replaces the field on each call.
        adBinder = new AdBinder();
        adBinder.bind(view, adInfo, adLoadListener);
    }

    @Override
    protected void release() {
        // The superclass release runs before the binder is unbound; with no prior
        // registerFeedView, only the superclass release runs.
        super.release();
        if (adBinder != null) {
            adBinder.unbind();
        }
    }
}
