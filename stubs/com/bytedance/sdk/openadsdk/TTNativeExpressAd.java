// Stand-in for the ByteDance (Pangle) ad SDK's TTNativeExpressAd. The ad service can't be had here:
// render() answers onRenderSuccess on the main looper with a plain coloured view, which reports
// onAdShow when attached to a window and onAdClicked when clicked; showInteractionExpressAd puts the
// view over the activity's content. No real SDK logic.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final View expressAdView;
    private final AdSlot adSlot;
    private AdInteractionListener interactionListener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.adSlot = adSlot;
        expressAdView = StandInAdView.create(context, () -> interactionListener, AdInteractionListener::onAdShow,
                AdInteractionListener::onAdClicked);
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /** The stand-in ad downloads nothing, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The stand-in has no dislike dialog, so the callback is never called. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    /** The stand-in ad plays no video, so the listener is never called. */
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interactionListener != null) {
                interactionListener.onRenderSuccess(expressAdView, adSlot.getExpressViewAcceptedWidth(),
                        adSlot.getExpressViewAcceptedHeight());
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (activity == null || expressAdView.getParent() != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(expressAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onProgressUpdate(long current, long duration);

        void onVideoAdContinuePlay();

        void onVideoAdComplete();

        void onClickRetry();
    }
}
