/*
 * Interface for one full-video feed ad: whether its video may be interrupted, the listener for its
 * render, click and show events, and render to draw it.
 */
package com.torrino.sjmsdk.ad.express;

import android.view.View;

import com.torrino.sjmsdk.ad.SjmAdError;

public interface SjmExpressFullVideoFeedAd {
    /**
     * Each event passes the ad's view; render success also gives width and height.
     */
    public interface ExpressAdInteractionListener {

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, SjmAdError error);

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }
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
    void setExpressInteractionListener(ExpressAdInteractionListener expressAdInteractionListener);
    void render();
}
