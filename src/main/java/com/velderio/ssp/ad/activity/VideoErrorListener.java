/*
 * Handles a playback error. It hides the loading spinner, reports a message built from the
 * player's what and extra codes, records the error on the tracker and passes both codes to the
 * static callback's load-failure method.
 */
package com.velderio.ssp.ad.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.velderio.ssp.base.tools.AdReporter;

import java.util.Locale;

import shared.core.common.config.strings.StringTable;
import shared.core.common.util.text.StringDecoder;

class VideoErrorListener implements MediaPlayer.OnErrorListener {

    final SSPRewardVideoActivity activity;

    VideoErrorListener(SSPRewardVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        activity.loadingProgress.setVisibility(View.GONE);
        String errorMsg = String.format(Locale.CHINA, StringDecoder.decode(StringTable.VIDEO_ERROR_FORMAT), what, extra);
        AdReporter.report(errorMsg);
        activity.adTracker.reportError();
        if (SSPRewardVideoActivity.rewardVideoCallback != null) {
            SSPRewardVideoActivity.rewardVideoCallback.loadRewardVideoFail(what, extra);
        }
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call the
        // completion listener if one is set.
        return false;
    }
}
