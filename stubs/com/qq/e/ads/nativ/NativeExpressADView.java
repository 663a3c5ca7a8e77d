// Stand-in for the GDT (Tencent) ad SDK's NativeExpressADView. The ad service can't be had here: a
// plain coloured view; render() answers onRenderSuccess on the main looper; once rendered and
// attached to a window it reports onADExposure, and onADClicked when clicked. No real SDK logic.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    /** The stand-in's ads are images, not video (pattern type 2). */
    static final int AD_PATTERN_TYPE_IMAGE = 1;

    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean rendered;
    private boolean exposed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public AdData getBoundData() {
        return () -> AD_PATTERN_TYPE_IMAGE;
    }

    /** The stand-in ad plays no video, so the listener is never called. */
    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            rendered = true;
            listener.onRenderSuccess(this);
            exposeIfShown();
        });
    }

    public void destroy() {
        rendered = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (rendered && !exposed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure(this);
        }
    }
}
