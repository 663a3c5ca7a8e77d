// Stand-in for the Baidu ad SDK's banner AdView. The ad service can't be had here: a plain coloured
// view that loads on the main looper (onAdReady for a non-empty ad place id, onAdFailed for an empty
// one), reports onAdShow once it is loaded and attached to a window and onAdClick when clicked.
// No real SDK logic.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import org.json.JSONObject;

public class AdView extends FrameLayout {
    private AdViewListener listener;
    private boolean loaded;
    private boolean shown;

    public AdView(Context context, final String adPlaceId) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(v -> {
            if (listener != null) listener.onAdClick(new JSONObject());
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                if (listener != null) listener.onAdFailed("ad place id is empty");
                return;
            }
            loaded = true;
            if (listener != null) listener.onAdReady(this);
            showIfReady();
        });
    }

    /** The stand-in needs no app id: it is only accepted. */
    public static void setAppSid(Context context, String appSid) {
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showIfReady();
    }

    private void showIfReady() {
        if (loaded && !shown && isAttachedToWindow() && listener != null) {
            shown = true;
            listener.onAdShow(new JSONObject());
        }
    }
}
