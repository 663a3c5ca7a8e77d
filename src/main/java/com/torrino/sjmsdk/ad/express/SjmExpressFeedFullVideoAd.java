/*
 * Interface for one loaded feed full-video ad, the element type of the list given to
 * onSjmFeedFullVideoLoad. It lets the caller set a playback listener and an interaction listener
 * and control whether playback may be interrupted. It also renders the ad with or without a
 * container, returns its view, and passes on resume and destroy.
 */
package com.torrino.sjmsdk.ad.express;

import android.view.View;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;

public interface SjmExpressFeedFullVideoAd {
    /**
     * Playback state callbacks; a playback failure arrives as an SjmAdError.
     */
    public interface FeedVideoPlayListener{
        void onVideoStart();
        void onVideoPause();
        void onVideoResume();
        void onVideoCompleted();
        void onVideoError(SjmAdError error);
    }
    /**
     * Render, click and show events each carry the ad's view; render success also gives width and
     * height.
     */
    public interface FeedFullVideoAdInteractionListener {
        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, SjmAdError error);

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    /**
     * 设置视频播放监听
     *
     * @param videoPlayListener
     */
    void onSjmVideoPlayListener(FeedVideoPlayListener videoPlayListener);
    /**
     * 设置视频是否支持被中断
     *
     * @param canInterrupt false 不支持打断, true 支持打断
     */
    void setCanInterruptVideoPlay(boolean canInterrupt);

    /**
     * 设置广告播放交互监听事件
     *
     * @param expressAdInteractionListener
     */
    void setExpressInteractionListener(FeedFullVideoAdInteractionListener expressAdInteractionListener);

    void render();

    View getExpressAdView();

    void render(ViewGroup container);

    void onResume();

    void onDestroy();
}
