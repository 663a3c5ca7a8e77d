package com.velderio.ssp.ad.activity;

import android.view.View;

/**
 * Click on the bound ad view (the root of the reward video screen): an ad click on its click URL.
 */
class AdViewClickListener implements View.OnClickListener {

    final SSPRewardVideoActivity activity;

    AdViewClickListener(SSPRewardVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onAdClickUrl(activity.adInfo.getClickUrl());
    }
}
