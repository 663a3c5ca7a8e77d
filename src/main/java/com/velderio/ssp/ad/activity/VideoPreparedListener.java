package com.velderio.ssp.ad.activity;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Runs each time the VideoView has prepared its player, also again after the activity was in the
 * background. It takes the player, hides the progress and the cover, fits the video, applies the
 * mute state and plays from the saved position; the countdown starts on the first prepare only.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final SSPRewardVideoActivity activity;

    VideoPreparedListener(SSPRewardVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.mediaPlayer = mp;
        activity.loadingProgress.setVisibility(View.GONE);
        // After completion the end card stays; a new prepare (back from the details page) does
        // not play the video again.
        if (activity.playbackFinished) {
            return;
        }
        activity.coverImage.setVisibility(View.GONE);
        activity.resizeVideo();
        activity.applyVolume();
        if (activity.savedPosition > 0) {
            activity.videoView.seekTo(activity.savedPosition);
        }
        activity.videoView.start();
        activity.videoActive = true;
        activity.startCountdown();
    }
}
