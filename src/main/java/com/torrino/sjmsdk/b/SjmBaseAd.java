package com.torrino.sjmsdk.b;

import android.app.Activity;

import com.torrino.sjmsdk.a.b.AdapterCallbacks;
import com.torrino.sjmsdk.ad.SjmAdError;

/**
 * Base of the fronts that retry (splash, feed full-video) and of their adapters: the adapter's
 * platform key and the routing of its errors.
 */
public abstract class SjmBaseAd {

    private final Activity activity;
    /**
     * The front's block id, or the adapter's own platform ad id.
     */
    protected String posId;
    /**
     * Platform key, set by setPlatAndId.
     */
    protected String plat;

    /**
     * Gets the load failure while isAdLoading is set, so the front can retry.
     */
    public AdapterCallbacks.LoadFailListener adapterListener;
    public boolean isAdLoading;
    public boolean confirm_dialog;

    protected SjmBaseAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    protected Activity getActivity() {
        return activity;
    }

    /**
     * @param blockId the front's block id; a failure is handed back under the adapter's own posId
     */
    public void setPlatAndId(String plat, String blockId) {
        this.plat = plat;
    }

    /**
     * A failure while loading goes to adapterListener, which may retry with another entry; any
     * other error goes to the caller's listener.
     */
    protected void onSjmAdError(SjmAdError error) {
        if (isAdLoading && adapterListener != null) {
            isAdLoading = false;
            adapterListener.onAdLoadFail(posId, plat, error);
        } else {
            onListenerError(error);
        }
    }

    /**
     * Hands the error to the caller's listener, when there is one.
     */
    protected abstract void onListenerError(SjmAdError error);
}
