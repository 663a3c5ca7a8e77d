/*
 * Shows one GDT native express ad in a container the caller supplies. loadAd requests ads at full
 * width and automatic height. onADLoaded keeps the first view, destroys the one before it, places
 * it and renders it. The render, click and exposure callbacks then report to the
 * SjmExpressFullVideoFeedListener. Its base is not SjmBaseAd, so errors are never routed to a
 * retry.
 */
package com.torrino.sjmsdk.a.h.b;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.express.SjmExpressFullVideoFeedListener;
import com.torrino.sjmsdk.b.b.SjmBaseFullVideoFeedAd;

import java.util.List;

/**
 * GDT full-video feed adapter ("gdt", "GDT2"): loads a native express ad and renders it into the
 * container.
 */
public class GdtFullVideoFeedAdapter extends SjmBaseFullVideoFeedAd implements ExpressAdListener {

    private final ViewGroup expressView;
    private NativeExpressADView adView;

    public GdtFullVideoFeedAdapter(Activity activity, String posId, SjmExpressFullVideoFeedListener adListener, ViewGroup expressView) {
        // No size is kept; loadAd always asks for full width and automatic height.
        super(activity, posId, null, adListener);
        this.expressView = expressView;
    }

    @Override
    public void loadAd(int count) {
        new NativeExpressAD(getActivity(), new ADSize(FULL_WIDTH, AUTO_HEIGHT), posId, this).loadAD(count);
    }

    /**
     * GDT express views resume by themselves.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onAdError(SjmAdError error) {
        if (adListener != null) {
            // Every error goes straight to the caller's listener, because this class has no retry
            // path.
            adListener.onSjmAdError(error);
        }
    }

    /**
     * The first ad replaces the previous one in the container; without a container it is only
     * rendered.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        if (list == null || list.isEmpty()) {
            onAdError(new SjmAdError(0, "no ad"));
            return;
        }
        if (adView != null) {
            // Each load replaces the previous view, and that view is destroyed first.
            adView.destroy();
        }
        // Only the first view is used; any others in the list are ignored.
        adView = list.get(0);
        if (expressView != null) {
            expressView.removeAllViews();
            expressView.addView(adView);
        }
        adView.render();
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        onAdError(new SjmAdError(0, "render fail"));
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        // Showing is reported only when the view was placed in a container; without one, a
        // successful render reports nothing.
        if (adListener != null && expressView != null) {
            adListener.onAdShow();
        }
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        if (adListener != null) {
            adListener.onADClicked();
        }
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        if (adListener != null) {
            adListener.onADExposed();
        }
    }
}
