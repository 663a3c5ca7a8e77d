// Stand-in for the Baidu ad SDK's RewardVideoAd. The ad service can't be had here: see
// AbstractScreenVideoAd; playing reports onAdShow, playCompletion (the reward) and onAdClose in that
// order. No real SDK logic.
package com.baidu.mobads.rewardvideo;

import android.content.Context;

public class RewardVideoAd extends AbstractScreenVideoAd {
    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        super(adPlaceId, listener);
    }

    public interface RewardVideoAdListener extends ScreenVideoAdListener {
    }
}
