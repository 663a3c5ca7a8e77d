// Stand-in for the Baidu ad SDK's NativeResponse. The ad service can't be had here: the ad carries no
// creative material; a registered view reports onADExposed when attached to a window (or on
// recordImpression) and handleClick (a click on it) reports onAdClick. No real SDK logic.
package com.baidu.mobad.feeds;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse {
    private AdInteractionListener listener;
    private boolean exposed;

    NativeResponse() {
    }

    public void recordImpression(View view) {
        expose();
    }

    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        this.listener = listener;
        view.setOnClickListener(this::handleClick);
        if (view.isAttachedToWindow()) {
            expose();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    expose();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public void handleClick(View view) {
        if (listener != null) listener.onAdClick();
    }

    private void expose() {
        if (!exposed && listener != null) {
            exposed = true;
            listener.onADExposed();
        }
    }

    public String getImageUrl() {
        return null;
    }

    public int getMainPicWidth() {
        return 0;
    }

    public int getMainPicHeight() {
        return 0;
    }

    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    public String getIconUrl() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getDesc() {
        return null;
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onAdClick();

        void onAdUnionClick();

        void onADStatusChanged();
    }
}
