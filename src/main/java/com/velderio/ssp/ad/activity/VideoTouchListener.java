package com.velderio.ssp.ad.activity;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {

    final SSPRewardVideoActivity activity;

    VideoTouchListener(SSPRewardVideoActivity activity) {
        this.activity = activity;
    }


    /**
     * Every touch event, including move and up, calls onAdClickUrl, so one gesture can trigger
     * several calls. Returning false lets the view handle the event as well.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.onAdClickUrl(activity.adInfo.getClickUrl());
        return false;
    }
}
