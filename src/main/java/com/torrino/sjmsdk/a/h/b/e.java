package com.torrino.sjmsdk.a.h.b;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.express.SjmExpressFullVideoFeedListener;
import com.torrino.sjmsdk.b.b.b_2;

import java.util.List;

/**
 * GDT full-video feed adapter ("gdt", "GDT2"): loads a native express ad and renders it into the
 * container.
 */
public class e extends b_2 implements NativeExpressAD.NativeExpressADListener {

    /** Full width, automatic height. */
    private static final int FULL_WIDTH = -1;
    private static final int AUTO_HEIGHT = -2;

    private final ViewGroup expressView;
    private NativeExpressADView adView;

    public e(Activity activity, String posId, SjmExpressFullVideoFeedListener adListener, ViewGroup expressView) {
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

    private void onSjmAdError(SjmAdError error) {
        if (adListener != null) {
            adListener.onSjmAdError(error);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        onSjmAdError(adError == null ? new SjmAdError(0, "")
                : new SjmAdError(adError.getErrorCode(), adError.getErrorMsg()));
    }

    /**
     * The first ad replaces the previous one in the container; without a container it is only
     * rendered.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        if (list == null || list.isEmpty()) {
            onSjmAdError(new SjmAdError(0, "no ad"));
            return;
        }
        if (adView != null) {
            adView.destroy();
        }
        adView = list.get(0);
        if (expressView != null) {
            expressView.removeAllViews();
            expressView.addView(adView);
        }
        adView.render();
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        onSjmAdError(new SjmAdError(0, "render fail"));
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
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

    @Override
    public void onADClosed(NativeExpressADView view) {
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView view) {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView view) {
    }
}
