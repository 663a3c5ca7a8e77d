/*
 * Reports a click on the reward video activity as soon as a touch starts, passing the video
 * extension's click url. It returns false so the touched view still gets the event.
 */
package com.velderio.ssp.ad.activity;

import android.view.MotionEvent;
import android.view.View;

class AdClickTouchListener implements View.OnTouchListener {

    final SSPRewardVideoActivity activity;

    AdClickTouchListener(SSPRewardVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.onAdClickTracked(activity.adInfo.getVideoExt().getClickUrl(), true);
        }
        return false;
    }
}
