/*
 * Base FrameLayout for the SDK's ad views. loadAd stores the AdInfo and listener, binds this view
 * through a new AdBinder, takes the ad from it and calls the subclass's onAdReady.
 * onAttachedToWindow calls onFirstAttached just once per instance, where subclasses post their
 * load tasks. Detaching from the window or calling release frees the binder, and two helpers add
 * the close button and logo that most subclasses place over their content.
 */
package com.velderio.ssp.ad.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderio.ssp.R;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.base.tools.ViewUtil;

import sspcore.sdk.internal.ad.component.AdBinder;

public abstract class BaseAdView extends FrameLayout {

    protected AdInfo adInfo;
    /**
     * Null until loadAd runs with non-null info, so release and detach skip it before then.
     */
    private AdBinder controller;
    protected OnAdLoadListener adListener;
    protected SSPAd ad;
    /**
     * Set on the first attach and never reset, so re-attaching after a detach does not call
     * onFirstAttached again.
     */
    protected boolean attached;
    protected TextView closeButton;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called by loadAd after ad is set; each subclass hands a view to the ad and tells the
     * listener.
     */
    protected abstract void onAdReady();

    protected void onFirstAttached() {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (controller != null) {
            controller.release();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (attached) {
            return;
        }
        attached = true;
        onFirstAttached();
    }

    public void setViewSize(View view, int w, int h) {
        // Skips a null view and any width or height of zero or less; the view must already have
        // layout params, which are edited in place.
        if (view != null && w > 0 && h > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = h;
            view.setLayoutParams(layoutParams);
        }
    }

    public void loadAd(AdInfo adInfo, OnAdLoadListener adCallback) {
        this.adInfo = adInfo;
        this.adListener = adCallback;
        // With null info nothing is bound, ad keeps its earlier value and onAdReady is not called,
        // though both fields above are still overwritten.
        if (adInfo != null) {
            controller = new AdBinder();
            controller.bind(this, adInfo, adCallback);
            // ad is read from the binder after bind and before onAdReady, which each subclass uses
            // to size or attach itself.
            ad = controller.getAd();
            onAdReady();
        }
    }

    public SSPAd getAd() {
        return ad;
    }

    public void release() {
        if (controller != null) {
            controller.release();
        }
    }

    /**
     * 添加关闭按钮
     */
    protected void addCloseButton() {
        // A 25dp square pinned to the top end corner; the #60000000 background is black at alpha
        // 0x60, about 38% opaque.
        int size = ViewUtil.dp2px(25);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(size, size);
        frameParams.gravity = Gravity.END | Gravity.TOP;
        closeButton = new TextView(getContext());
        closeButton.setLayoutParams(frameParams);
        closeButton.setText("x");
        closeButton.setTextSize(16);
        closeButton.setTextColor(Color.WHITE);
        closeButton.setGravity(Gravity.CENTER);
        closeButton.setBackgroundColor(Color.parseColor("#60000000"));
        this.addView(closeButton);
    }

    /**
     * 添加ssp logo
     */
    protected void addLogo() {
        // A 32×10dp logo at the bottom; with no horizontal gravity FrameLayout puts it at the
        // start edge.
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewUtil.dp2px(32), ViewUtil.dp2px(10));
        frameParams.gravity = Gravity.BOTTOM;
        ImageView logoView = new ImageView(getContext());
        logoView.setLayoutParams(frameParams);
        logoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        logoView.setImageResource(R.drawable.icon_ssp_logo);
        this.addView(logoView);
    }
}
