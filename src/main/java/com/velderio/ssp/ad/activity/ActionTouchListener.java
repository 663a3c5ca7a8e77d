package com.velderio.ssp.ad.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on the "下载"/"查看" button of the bottom panel: a button click on the ad's click URL.
 */
class ActionTouchListener implements View.OnTouchListener {

    final SSPRewardVideoActivity activity;

    ActionTouchListener(SSPRewardVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN counts, so one tap tracks one click.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.onAdClickTracked(activity.adInfo.getClickUrl(), true);
        }
        return false;
    }
}
