// Stand-in for the Baidu ad SDK's FullScreenVideoAd. The ad service can't be had here: see
// AbstractScreenVideoAd; playing reports onAdShow, playCompletion and onAdClose in that order.
// No real SDK logic.
package com.baidu.mobads.rewardvideo;

import android.content.Context;

public class FullScreenVideoAd extends AbstractScreenVideoAd {
    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId, listener);
    }

    public interface FullScreenVideoAdListener extends ScreenVideoAdListener {
        void onAdSkip(float playProgress);
    }
}
