/*
 * Runs when the reward video finishes playing. It marks playback as done on the activity and its
 * binder, hides the loading spinner, reports completion and end of play, and then gives the static
 * callback a status, completion and reward, in that order. After that it turns the activity over
 * to end content: an overlay built from the ad info, a cover image taken from the video
 * extension's image url, and then either the landing-page end content or, when there is none, HTML
 * or a page url loaded into the web view.
 */
package com.velderio.ssp.ad.activity;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.velderio.ssp.base.tools.AdReporter;

import shared.core.common.config.strings.StringTable;
import shared.core.common.util.text.StringDecoder;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final SSPRewardVideoActivity activity;

    VideoCompletionListener(SSPRewardVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // From here on the close control stays visible, since playback can no longer gate it.
        activity.closeAlwaysVisible = true;
        activity.playbackFinished = true;
        activity.adBinder.setCompleted(true);
        activity.loadingProgress.setVisibility(View.GONE);
        AdReporter.report(StringDecoder.decode(StringTable.VIDEO_COMPLETE));
        activity.adTracker.reportPlayComplete();
        activity.adTracker.reportPlayEnd();
        if (SSPRewardVideoActivity.rewardVideoCallback != null) {
            SSPRewardVideoActivity.rewardVideoCallback.onStatus(activity.adInfo.isFallback() ? 3 : 4, 0, 6, "");
            SSPRewardVideoActivity.rewardVideoCallback.playRewardVideoCompleted(0);
            SSPRewardVideoActivity.rewardVideoCallback.onReward(0);
        }
        if (activity.adInfo != null) {
            activity.buildAdOverlay();
        }

        // With no image url the cover is hidden, so nothing stale from earlier stays on screen.
        if (activity.coverImage != null) {
            if (activity.adInfo != null && activity.adInfo.getVideoExt() != null &&
                    !TextUtils.isEmpty(activity.adInfo.getVideoExt().getImageUrl())) {
                activity.coverImage.setImageUrl(activity.adInfo.getVideoExt().getImageUrl());
                activity.adTracker.reportEndCardShow();
                activity.coverImage.setVisibility(View.VISIBLE);
            } else {
                activity.coverImage.setVisibility(View.GONE);
            }

        }

        // A landing page wins; HTML is tried only without one, and a page url only when the HTML
        // is empty.
        if (activity.hasLandingPage()) {
            activity.showEndContent();
        } else {
            if (activity.webView != null && activity.adInfo != null && activity.adInfo.getVideoExt() != null) {
                if (!TextUtils.isEmpty(activity.adInfo.getVideoExt().getHtml())) {
                    AdReporter.report(StringDecoder.decode(StringTable.LOAD_END_HTML));
                    activity.loadHtmlAd();
                } else if (!TextUtils.isEmpty(activity.adInfo.getVideoExt().getPageUrl())) {
                    activity.webView.loadUrl(activity.adInfo.getVideoExt().getPageUrl());
                    activity.adTracker.reportEndCardShow();
                    // The touch listener is attached only on the page-url branch, so touches on
                    // that page report the ad's click url.
                    activity.webView.setOnTouchListener(new WebViewTouchListener(activity));

                }
            }
        }
    }
}
