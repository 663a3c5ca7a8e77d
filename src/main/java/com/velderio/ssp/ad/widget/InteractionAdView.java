/*
 * Shows one image 70% of the screen wide, with the shared close button and logo. First attachment
 * posts an InteractionAdLoadTask; once loadAd reports the ad ready, the image keeps that width and
 * takes its height from the ad's aspect ratio before the listener hears of the load. A hide
 * listener can be registered and is kept in a package-level field.
 */
package com.velderio.ssp.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velderio.ssp.base.tools.ViewUtil;
import com.velderio.ssp.base.widget.smartimageview.SmartImageView;

public class InteractionAdView extends BaseAdView {
    SmartImageView imageView;
    /**
     * Image width in pixels, fixed in initView and reused by onAdReady.
     */
    private int width = 0;
    OnInteractionAdHideListener hideListener;

    public interface OnInteractionAdHideListener {
        void onHide();
    }

    public InteractionAdView(Context context) {
        super(context);
        initView();
    }

    public InteractionAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        removeAllViews();
        imageView = new SmartImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        width = (int) (ViewUtil.getScreenWidth() * 0.7f);
        // Starting height is 0.8 × width: on a 1080-pixel screen, width 756 and height 604 (604.8
        // truncated).
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(width, (int) (width * 0.8f));
        frameParams.gravity = Gravity.BOTTOM;
        imageView.setLayoutParams(frameParams);
        imageView.setBackgroundColor(0xFFFFFFFF);
        this.addView(imageView);
        addCloseButton();
        addLogo();
    }

    @Override
    protected void onFirstAttached() {
        super.onFirstAttached();
        post(new InteractionAdLoadTask(this));
    }

    public void setOnInteractionAdHideListener(OnInteractionAdHideListener listener) {
        hideListener = listener;
    }

    @Override
    protected void onAdReady() {
        // Replaces the starting height: a 378×300 ad at width 756 gives 300 × (756 / 378) = 600.
        setViewSize(imageView, width, (int) (ad.getHeight() * ((float) width / ad.getWidth())));
        if (adListener != null) {
            adListener.onStatus(adInfo.isFallback() ? 3 : 4, 0, 2, "");
            adListener.onAdLoad(ad);
        }
    }
}
