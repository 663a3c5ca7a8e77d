// Stand-in for the ByteDance (Pangle) ad SDK's TTSplashAd. The ad service can't be had here: its view
// is a plain coloured view that reports onAdShow when attached to a window and onAdClicked when
// clicked, no real SDK logic.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final View splashView;
    private AdInteractionListener interactionListener;

    TTSplashAd(Context context) {
        splashView = StandInAdView.create(context, () -> interactionListener, AdInteractionListener::onAdShow,
                AdInteractionListener::onAdClicked);
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /** The stand-in ad downloads nothing, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
