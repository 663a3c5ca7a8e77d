/*
 * Splash ad view: a full-size image with the logo and a tappable countdown badge at the top right,
 * and no close button. First attachment posts a SplashAdLoadTask; onAdReady hands this view to the
 * ad and tells the listener. startCountdown runs a CountdownTimer reporting to a
 * SplashCountdownCallback, setCountdownText reveals the badge on its first update, and dismiss
 * stops the timer, reports the dismissal and hides the view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderio.ssp.ad.core.AdSettings;
import com.velderio.ssp.base.tools.CountdownTimer;
import com.velderio.ssp.base.tools.ViewUtil;
import com.velderio.ssp.base.widget.smartimageview.SmartImageView;

/**
 * 开屏广告视图
 */
public class SplashAdView extends BaseAdView {

    SmartImageView imageView;
    private LinearLayout countdownContainer;
    private TextView countdownText;
    /**
     * Null until startCountdown; replaced on each call.
     */
    private CountdownTimer countDownTimer;

    public SplashAdView(Context context) {
        super(context);
        initViews();
    }

    public SplashAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        removeAllViews();

        imageView = new SmartImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // FrameLayout turns these LinearLayout params into its own when the image is added,
        // keeping the match-parent size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        this.addView(imageView);

        addLogo();

        initCountdownView();
    }

    private void initCountdownView() {
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right-aligned with a top margin; hidden until the first setCountdownText call.
        containerParams.gravity = Gravity.RIGHT;
        containerParams.rightMargin = ViewUtil.dp2px(12);
        containerParams.topMargin = ViewUtil.dp2px(10);
        countdownContainer = new LinearLayout(getContext());
        countdownContainer.setPadding(
                ViewUtil.dp2px(8),
                ViewUtil.dp2px(8),
                ViewUtil.dp2px(8),
                ViewUtil.dp2px(8)
        );
        countdownContainer.setLayoutParams(containerParams);
        countdownContainer.setVisibility(View.INVISIBLE);

        // The LinearLayout converts these FrameLayout params on addView, keeping the wrap-content
        // size.
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countdownText = new TextView(getContext());
        countdownText.setLayoutParams(textParams);
        countdownText.setTextColor(Color.parseColor("#333333"));
        countdownText.setGravity(Gravity.CENTER);
        // 8dp left, 7dp right and 4dp above and below, inside the container's own 8dp padding.
        countdownText.setPadding(
                ViewUtil.dp2px(8),
                ViewUtil.dp2px(4),
                ViewUtil.dp2px(7),
                ViewUtil.dp2px(4)
        );
        countdownText.setTextSize(11);

        countdownContainer.addView(countdownText);
        this.addView(countdownContainer);
        // A tap anywhere on the badge, padding included, goes to SplashAdCloseListener.
        countdownContainer.setOnClickListener(new SplashAdCloseListener(this));
    }

    final void startCountdown() {
        // Cancels any earlier timer first, so a second call leaves only the new one running.
        cancelTimer();
        int retryTimes = AdSettings.getRetryCount();
        // Total time in milliseconds is the retry count times 1000, with a 1000 ms interval: a
        // count of 5 runs 5000 ms; 500 is passed to CountdownTimer as given.
        countDownTimer = new CountdownTimer(retryTimes * 1000, 1000L, 500L);
        countDownTimer.setCallback(new SplashCountdownCallback(this));
        countDownTimer.start();
    }

    final void dismiss() {
        // The timer stops before the listener is told, and the view is hidden afterwards even when
        // no listener is set.
        cancelTimer();
        if (adListener != null) {
            // First argument is 3 for fallback ads, else 4; step 5 goes with dismissal, where the
            // load paths send 2.
            adListener.onStatus(adInfo.isFallback() ? 3 : 4, 0, 5, "");
            adListener.onAdDismiss(ad);
        }
        this.setVisibility(View.GONE);

    }

    @Override
    protected void onFirstAttached() {
        super.onFirstAttached();
        post(new SplashAdLoadTask(this));
    }

    /**
     * Does nothing when no countdown was started; the field keeps the cancelled timer.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setCountdownText(String text) {
        // Also shows the badge again if it was hidden after an earlier update.
        if (countdownContainer.getVisibility() != View.VISIBLE) {
            countdownContainer.setVisibility(View.VISIBLE);
        }
        countdownText.setText(text);
    }

    @Override
    protected void onAdReady() {
        // This view itself is the ad's view, with no wrapper.
        ad.setView(this);
        if (adListener != null) {
            adListener.onStatus(adInfo.isFallback() ? 3 : 4, 0, 2, "");
            adListener.onAdLoad(ad);
        }
    }
}
