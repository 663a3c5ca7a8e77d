/*
 * Each click flips the activity's shared muted flag, then redraws the mute icon and resets the
 * player volume from it.
 */
package com.velderio.ssp.ad.activity;

import android.view.View;

/**
 * 静音切换：图标与播放器音量跟随 muted。
 */
class MuteClickListener implements View.OnClickListener {

    final SSPRewardVideoActivity activity;

    MuteClickListener(SSPRewardVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The flag must flip first, because both calls below read it.
        activity.muted = !activity.muted;
        activity.updateMuteIcon();
        activity.applyVolume();
    }
}
