// Stand-in for the Kuaishou ad SDK's KsNativeAd. The ad service can't be had here: the ad carries no
// creative material; a registered container reports onAdShow when attached to a window and a click
// on one of the click views reports onAdClicked. No real SDK logic.
package com.kwad.sdk.api;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAd {
    private boolean shown;

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, final AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onAdClicked(v, this);
                });
            }
        }
        if (container.isAttachedToWindow()) {
            onShow(listener);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    onShow(listener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void onShow(AdInteractionListener listener) {
        if (!shown && listener != null) {
            shown = true;
            listener.onAdShow(this);
        }
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    public String getAppIconUrl() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    public String getAdDescription() {
        return null;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }
}
