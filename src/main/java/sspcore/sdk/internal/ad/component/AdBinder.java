package sspcore.sdk.internal.ad.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velderio.ssp.ad.activity.SSPAdDetailsActivity;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.ad.widget.BaseAdView;
import com.velderio.ssp.base.tools.AdReporter;

import ssp.sdk.ad.core.report.AdEventReporter;

/**
 * Binds an ad to the view that shows it: the impression is reported once the view is on screen,
 * and a click on the view is passed to the listener, then tracked and opens the ad's click url, or
 * goes to the click listener set with setOnClickListener.
 * <p>
 * While the close control is hidden (setCloseVisible(false)) clicks count only after playback has
 * completed (setCompleted(true)).
 */
public class AdBinder {

    private View view;
    private AdInfo adInfo;
    private OnAdLoadListener listener;
    private SSPAd ad;
    private RewardAdHolder tracker;
    private View.OnClickListener clickListener;
    private boolean closeVisible = true;
    private boolean completed;
    private final ShowWatcher showWatcher = new ShowWatcher();

    public AdBinder() {
    }

    /**
     * A null view or ad binds nothing.
     */
    public void bind(View view, AdInfo adInfo, OnAdLoadListener listener) {
        unbind();
        if (view == null || adInfo == null) {
            return;
        }
        this.view = view;
        this.adInfo = adInfo;
        this.listener = listener;
        this.ad = adInfo.toSSPAd();
        this.tracker = new RewardAdHolder(adInfo);
        view.setOnClickListener(new ClickHandler());
        view.addOnAttachStateChangeListener(showWatcher);
        if (view.isAttachedToWindow()) {
            view.post(showWatcher);
        }
    }

    public SSPAd getAd() {
        return ad;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * Takes the click and impression handling off the view; the bound ad stays readable.
     */
    public void unbind() {
        if (view != null) {
            view.setOnClickListener(null);
            view.removeOnAttachStateChangeListener(showWatcher);
            view.removeCallbacks(showWatcher);
            view = null;
        }
    }

    public void release() {
        unbind();
        listener = null;
        clickListener = null;
    }

    private void openClickUrl(Context context) {
        String url = adInfo.getClickUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, SSPAdDetailsActivity.class);
        intent.putExtra(SSPAdDetailsActivity.URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            AdReporter.error("open click url failed: " + e.getMessage());
        }
    }

    private class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (adInfo == null || !(closeVisible || completed)) {
                return;
            }
            if (listener != null) {
                listener.onStatus(adInfo.isFallback() ? 3 : 4, 0, 4, "");
                listener.onAdClick(ad);
            }
            // A click listener set by the owner takes over the click, its tracking included.
            if (clickListener != null) {
                clickListener.onClick(v);
            } else {
                tracker.reportClick();
                openClickUrl(v.getContext());
            }
        }
    }

    /**
     * Checks after each attach, once the view has had a layout pass, whether it is shown.
     */
    private class ShowWatcher implements View.OnAttachStateChangeListener, Runnable {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.post(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            v.removeCallbacks(this);
        }

        @Override
        public void run() {
            // The SDK's own ad views report their impression themselves, once their image is shown.
            if (view != null && adInfo != null && view.isShown() && !(view instanceof BaseAdView)) {
                AdEventReporter.reportShow(adInfo, view.getWidth(), view.getHeight());
            }
        }
    }
}
