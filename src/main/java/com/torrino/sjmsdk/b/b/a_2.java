package com.torrino.sjmsdk.b.b;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoAd;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoListener;

import java.util.List;

/**
 * Base of the feed full-video front and of its adapters.
 */
public abstract class a_2 {

    private final Activity activity;
    /**
     * The front's block id, or the adapter's own platform ad id.
     */
    protected String posId;
    protected SjmSize viewSize;
    protected SjmExpressFeedFullVideoListener adListener;
    /**
     * Platform key and front block id, set by setPlatAndId.
     */
    protected String plat;
    protected String blockId;

    /**
     * Gets the load failure while isAdLoading is set, so the front can retry.
     */
    public com.torrino.sjmsdk.a.b.a_2.a_3 adapterListener;
    public boolean isAdLoading;
    public boolean confirm_dialog;

    public a_2(Activity activity, String posId, SjmSize viewSize, SjmExpressFeedFullVideoListener adListener) {
        this.activity = activity;
        this.posId = posId;
        this.viewSize = viewSize;
        this.adListener = adListener;
    }

    protected Activity getActivity() {
        return activity;
    }

    public void setPlatAndId(String plat, String blockId) {
        this.plat = plat;
        this.blockId = blockId;
    }

    /**
     * A failure while loading goes to adapterListener, which may retry with another entry; any
     * other error goes to the caller's listener.
     */
    protected void onSjmAdError(SjmAdError error) {
        if (isAdLoading && adapterListener != null) {
            isAdLoading = false;
            adapterListener.onAdLoadFail(posId, plat, error);
        } else if (adListener != null) {
            adListener.onSjmAdError(error);
        }
    }

    public void loadAd() {
        loadAd(1);
    }

    public abstract void loadAd(int count);

    public abstract void onResume(List<SjmExpressFeedFullVideoAd> list);
}
