/*
 * Text-link banner whose children are built by a TxtBannerInitTask posted from the constructor
 * instead of inline, and whose loading starts from a TxtBannerLoadTask posted on first attachment.
 * When ready, this view itself becomes the ad's view and the listener is told of the load.
 */
package com.velderio.ssp.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字链banner
 */
public class TxtBannerAdView extends BaseAdView {
    TextView textView;

    public TxtBannerAdView(Context context) {
        super(context);
        postInit();
    }

    public TxtBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInit();
    }

    private void postInit() {
        post(new TxtBannerInitTask(this));
    }

    @Override
    protected void onFirstAttached() {
        super.onFirstAttached();
        post(new TxtBannerLoadTask(this));
    }

    @Override
    protected void onAdReady() {
        ad.setView(this);
        if (adListener != null) {
            adListener.onStatus(adInfo.isFallback() ? 3 : 4, 0, 2, "");
            adListener.onAdLoad(ad);
        }
    }
}
