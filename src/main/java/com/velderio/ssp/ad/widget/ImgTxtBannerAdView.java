/*
 * Image-and-text banner: a white vertical column with a padded title above a full-width image,
 * with the shared close button and logo over it. First attachment posts an ImgTxtBannerLoadTask,
 * and when the ad is ready this view itself becomes the ad's view and the listener is told of the
 * load. updateImageSize gives the image screen width and a height scaled from the ad's own size,
 * and reads ad, so it is only usable after loadAd.
 */
package com.velderio.ssp.ad.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderio.ssp.base.tools.ViewUtil;
import com.velderio.ssp.base.widget.smartimageview.SmartImageView;

/**
 * 图文banner
 */
public class ImgTxtBannerAdView extends BaseAdView {
    private LinearLayout container;
    SmartImageView image;
    TextView title;

    public ImgTxtBannerAdView(Context context) {
        super(context);
        initViews();
    }

    public ImgTxtBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        removeAllViews();
        // Width fills the parent and height wraps the column, so the banner grows with the title
        // and image.
        this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container = new LinearLayout(getContext());
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerParams);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        title = new TextView(getContext());
        title.setTextSize(14);
        // The same 10dp on every side of the title.
        int padding = ViewUtil.dp2px(10);
        title.setPadding(padding, padding, padding, padding);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextColor(Color.parseColor("#333333"));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title.setLayoutParams(titleParams);
        container.addView(title);

        image = new SmartImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // Wrap-content height until updateImageSize replaces it with a size derived from the ad.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        image.setLayoutParams(imageParams);
        container.addView(image);
        this.addView(container);

        // Added after the column, so both draw over it.
        addCloseButton();
        addLogo();
    }

    /**
     * Example: a 720×300 ad on a 1080-pixel-wide screen gives height 300 × (1080 / 720) = 450; the
     * float cast keeps the ratio from truncating to an integer.
     */
    final void updateImageSize() {
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = ViewUtil.getScreenWidth();
        params.height = (int) (ad.getHeight() * ((float) ViewUtil.getScreenWidth() / ad.getWidth()));
        image.setLayoutParams(params);
    }

    @Override
    protected void onFirstAttached() {
        super.onFirstAttached();
        post(new ImgTxtBannerLoadTask(this));
    }


    @Override
    protected void onAdReady() {
        // Unlike the single-image banner, no wrapper is made here.
        ad.setView(this);
        if (adListener != null) {
            adListener.onStatus(adInfo.isFallback() ? 3 : 4, 0, 2, "");
            adListener.onAdLoad(ad);
        }
    }
}
