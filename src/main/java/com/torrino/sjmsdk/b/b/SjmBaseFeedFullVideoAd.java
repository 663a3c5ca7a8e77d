/*
 * Adds the requested view size and the feed full-video listener to SjmBaseAd. Errors that
 * SjmBaseAd.onSjmAdError does not send for a retry reach that listener through onListenerError.
 */
package com.torrino.sjmsdk.b.b;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoAd;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoListener;
import com.torrino.sjmsdk.b.SjmBaseAd;

import java.util.List;

/**
 * Base of the feed full-video front and of its adapters.
 */
public abstract class SjmBaseFeedFullVideoAd extends SjmBaseAd {

    protected SjmSize viewSize;
    protected SjmExpressFeedFullVideoListener adListener;

    public SjmBaseFeedFullVideoAd(Activity activity, String posId, SjmSize viewSize, SjmExpressFeedFullVideoListener adListener) {
        super(activity, posId);
        this.viewSize = viewSize;
        this.adListener = adListener;
    }

    @Override
    protected void onListenerError(SjmAdError error) {
        if (adListener != null) {
            adListener.onSjmAdError(error);
        }
    }

    public void loadAd() {
        // Without a count, one ad is requested.
        loadAd(1);
    }

    public abstract void loadAd(int count);

    public void onResume(List<SjmExpressFeedFullVideoAd> list) {
        // A null list is ignored; otherwise each ad's onResume is called in list order.
        if (list != null) {
            for (SjmExpressFeedFullVideoAd ad : list) {
                ad.onResume();
            }
        }
    }
}
