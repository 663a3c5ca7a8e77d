/*
 * Video ad view layered in a FrameLayout: a VideoView at the back, then a container holding a
 * bottom-aligned image, a thin progress bar at its bottom edge and a centred play hint, with the
 * shared close button and logo on top. First attachment posts a VideoAdLoadTask. When the ad is
 * ready the view is wrapped, as in the single-image banner, in a FrameLayout sized from the ad's
 * aspect ratio at screen width, and that wrapper becomes the ad's view before the listener hears
 * of the load. Only the image is kept in a field; the video view, progress bar and hint exist only
 * as children.
 */
package com.velderio.ssp.ad.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.velderio.ssp.base.tools.ViewUtil;
import com.velderio.ssp.base.widget.smartimageview.SmartImageView;

public class VideoAdView extends BaseAdView {
    SmartImageView imageView;

    public VideoAdView(Context context) {
        super(context);
        initView();
    }

    public VideoAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        removeAllViews();

        //video
        VideoView videoView = new VideoView(getContext());
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(videoParams);
        // Added first, so everything after it draws over the video.
        this.addView(videoView);

        //image
        FrameLayout frameLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The overlay fills the view and sits above the VideoView in drawing order.
        this.addView(frameLayout, containerParams);
        imageView = new SmartImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameParams.gravity = Gravity.BOTTOM;
        imageView.setLayoutParams(frameParams);
        frameLayout.addView(imageView);
        // progress bar
        ProgressBar progress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // Height is 2 raw pixels, not dp, so its thickness varies with screen density.
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
        progressParams.gravity = Gravity.BOTTOM;
        frameLayout.addView(progress, progressParams);
        // tip
        TextView tip = new TextView(getContext());
        tip.setGravity(Gravity.CENTER);
        // The hint means "tap to play", shown in a 100×40dp box centred over the image, with the
        // same translucent black as the close button.
        tip.setText("点击播放");
        tip.setTextSize(14);
        tip.setTextColor(0xffffffff);
        tip.setBackgroundColor(Color.parseColor("#60000000"));
        FrameLayout.LayoutParams tipParams = new FrameLayout.LayoutParams(ViewUtil.dp2px(100), ViewUtil.dp2px(40));
        tipParams.gravity = Gravity.CENTER;
        frameLayout.addView(tip, tipParams);

        addCloseButton();
        addLogo();
    }

    private void wrapInLayout(){
        FrameLayout layout = new FrameLayout(getContext());
        // Height example: a 1280×720 ad on a 1080-pixel screen gives 720 × (1080 / 1280) = 607.5,
        // truncated to 607.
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
        post(new VideoAdLoadTask(this));
    }

    @Override
    protected void onAdReady() {
        // Wrapping first means onAdLoad delivers an ad whose view is the wrapper, not this view.
        wrapInLayout();
        if (adListener != null) {
            adListener.onStatus(adInfo.isFallback() ? 3 : 4, 0, 2, "");
            adListener.onAdLoad(ad);
        }
    }
}
