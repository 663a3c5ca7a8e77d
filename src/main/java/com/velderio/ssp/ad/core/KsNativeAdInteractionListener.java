/*
 * Passes show and click events from a registered native ad to an OnAdLoadListener.
 * KsNativeAdLoader.registerFeedView builds one per registration. Each event sends onStatus with
 * the owner's sourceType, then the matching listener callback with the SSPAd captured at
 * registration. When the listener is null, nothing is sent.
 */
package com.velderio.ssp.ad.core;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;

class KsNativeAdInteractionListener implements KsNativeAd.AdInteractionListener {
    final KsNativeAdLoader owner;
    final AdInfo adInfo;
    final OnAdLoadListener listener;
    final SSPAd sspAd;

    KsNativeAdInteractionListener(KsNativeAdLoader owner, AdInfo adInfo, OnAdLoadListener listener, SSPAd sspAd) {
        this.owner = owner;
        this.adInfo = adInfo;
        this.listener = listener;
        this.sspAd = sspAd;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
        if (listener != null) {
            // The third onStatus argument is 4 on click and 3 on show. The first argument depends
            // only on adInfo.isFallback().
            listener.onStatus(adInfo.isFallback() ? 3 : 4, owner.sourceType, 4, "");
            // The SSPAd passed here is the one built at registration, not one built from the
            // ksNativeAd argument.
            listener.onAdClick(sspAd);
        }
    }

    @Override
    public void onAdShow(KsNativeAd ksNativeAd) {
        if (listener != null) {
            // Example: a non-fallback ad from KsNativeAdLoader gives onStatus(4, 8, 3, "") before
            // onAdShow.
            listener.onStatus(adInfo.isFallback() ? 3 : 4, owner.sourceType, 3, "");
            listener.onAdShow(sspAd);
        }
    }

    @Override
    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        // Returns false without calling onClickListener; this class never uses the dialog
        // listener.
        return false;
    }
}
