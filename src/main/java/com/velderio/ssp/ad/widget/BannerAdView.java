/*
 * Single-image banner: the constructor builds a full-size image with the shared close button and
 * logo, and first attachment posts a BannerAdLoadTask to the view's queue. When loadAd in
 * BaseAdView reports the ad ready, this view is wrapped in a new FrameLayout whose height keeps
 * the ad's aspect ratio at screen width, and that wrapper, not this view, becomes the ad's view
 * before the listener hears of the load.
 */
package com.velderio.ssp.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velderio.ssp.base.tools.ViewUtil;
import com.velderio.ssp.base.widget.smartimageview.SmartImageView;

/**
 * 单图片banner
 */
public class BannerAdView extends BaseAdView {
    SmartImageView imageView;

    public BannerAdView(Context context) {
        super(context);
        initView();
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public void initView() {
        removeAllViews();
        imageView = new SmartImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameParams.gravity = Gravity.BOTTOM;
        imageView.setLayoutParams(frameParams);
        this.addView(imageView);
        // Added after the image, so the close button and logo draw on top of it.
        addCloseButton();
        addLogo();
    }

    private void wrapInLayout(){
        FrameLayout layout = new FrameLayout(getContext());
        // Height example: a 640×100 ad on a 1080-pixel screen gives 100 × (1080 / 640) = 168.75,
        // truncated to 168; the float cast stops the ratio being integer division.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ad.getHeight() * ((float) ViewUtil.getScreenWidth() / ad.getWidth()))
        );
        layout.addView(this, params);
        ad.setView(layout);
    }

    @Override
    protected void onFirstAttached() {
        super.onFirstAttached();
        post(new BannerAdLoadTask(this));
    }

    @Override
    protected void onAdReady() {
        // Wrapping first means ad already holds the wrapper when onAdLoad delivers it.
        wrapInLayout();
        if (adListener != null) {
            adListener.onStatus(adInfo.isFallback() ? 3 : 4, 0, 2, "");
            adListener.onAdLoad(ad);
        }
    }
}
