// Stand-in for the ByteDance (Pangle) ad SDK's TTFeedAd. The ad service can't be had here: the ad
// carries no creative material; a registered view reports onAdShow when attached to a window and a
// click on it reports the click, no real SDK logic.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTFeedAd implements TTNativeAd {
    private boolean shown;

    TTFeedAd() {
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    public TTImage getIcon() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final TTNativeAd.AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onAdClicked(v, this);
                });
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onAdCreativeClick(v, this);
                });
            }
        }
        if (container.isAttachedToWindow()) {
            onShow(listener);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onShow(listener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void onShow(TTNativeAd.AdInteractionListener listener) {
        if (!shown && listener != null) {
            shown = true;
            listener.onAdShow(this);
        }
    }

    /** The stand-in ad downloads nothing, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
