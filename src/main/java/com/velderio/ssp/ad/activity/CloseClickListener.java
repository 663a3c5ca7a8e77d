/*
 * Handles the close button of the reward video activity. It reports the close click through
 * AdReporter and then, on the activity's tracker, the close click followed by the close, and
 * notifies the shared static callback if one is set. It finishes the activity only after all of
 * these.
 */
package com.velderio.ssp.ad.activity;

import android.view.View;

import com.velderio.ssp.base.tools.AdReporter;

import shared.core.common.config.strings.StringTable;
import shared.core.common.util.text.StringDecoder;

class  CloseClickListener implements View.OnClickListener {

    final SSPRewardVideoActivity activity;

    CloseClickListener(SSPRewardVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        AdReporter.report(StringDecoder.decode(StringTable.CLOSE_CLICK));
        activity.adTracker.reportCloseClick();
        activity.adTracker.reportClose();
        if (SSPRewardVideoActivity.rewardVideoCallback != null) {
            SSPRewardVideoActivity.rewardVideoCallback.onStatus(activity.adInfo.isFallback() ? 3 : 4, 0, 5, "");
            SSPRewardVideoActivity.rewardVideoCallback.rewardVideoClosed();
        }
        activity.finish();

    }
}
