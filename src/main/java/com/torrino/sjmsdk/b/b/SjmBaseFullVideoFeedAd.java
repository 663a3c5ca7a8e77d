/*
 * Holds the activity, id, size and listener shared by the full-video feed front and its adapters.
 * It does not extend SjmBaseAd, so it has no retry routing and no isAdLoading state.
 */
package com.torrino.sjmsdk.b.b;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.ad.express.SjmExpressFullVideoFeedListener;

/**
 * Base of the full-video feed front and of its adapters.
 */
public abstract class SjmBaseFullVideoFeedAd {

    private final Activity activity;
    protected String posId;
    protected SjmSize viewSize;
    protected SjmExpressFullVideoFeedListener adListener;

    public SjmBaseFullVideoFeedAd(Activity activity, String posId, SjmSize viewSize, SjmExpressFullVideoFeedListener adListener) {
        this.activity = activity;
        this.posId = posId;
        this.viewSize = viewSize;
        this.adListener = adListener;
    }

    protected Activity getActivity() {
        return activity;
    }

    public void loadAd() {
        // One ad is requested unless a count is given.
        loadAd(1);
    }

    public abstract void loadAd(int count);

    public abstract void onResume();
}
