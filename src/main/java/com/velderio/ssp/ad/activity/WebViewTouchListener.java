package com.velderio.ssp.ad.activity;

import android.view.MotionEvent;
import android.view.View;

class WebViewTouchListener implements View.OnTouchListener {

    final SSPRewardVideoActivity activity;

    WebViewTouchListener(SSPRewardVideoActivity activity) {
        this.activity = activity;
    }


    /**
     * Only ACTION_DOWN calls onAdClickUrl, so one gesture is one click. Returning false lets the
     * view handle the event as well.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.onAdClickUrl(activity.adInfo.getClickUrl());
        }
        return false;
    }
}
