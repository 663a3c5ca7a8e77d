/*
 * Close-click handler holding a BannerAdLoadTask: a click hides the task's view and, when that
 * view has a listener, reports step 5 (first argument 3 for fallback ads, else 4) and then
 * onAdDismiss.
 */
package com.velderio.ssp.ad.widget;

import android.view.View;

class BannerAdCloseListener implements View.OnClickListener {
    final BannerAdLoadTask adView;

    BannerAdCloseListener(BannerAdLoadTask task) {
        this.adView = task;
    }

    @Override
    public void onClick(View v) {
        adView.view.setVisibility(View.GONE);
        if (adView.view.adListener != null) {
            adView.view.adListener.onStatus(adView.view.adInfo.isFallback() ? 3 : 4, 0, 5, "");
            adView.view.adListener.onAdDismiss(adView.view.ad);
        }
    }
}
