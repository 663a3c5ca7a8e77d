// Stand-in for the Vivo ad SDK's VivoNativeAdContainer. The ad service can't be had here: a plain
// FrameLayout that layouts can hold. No real SDK logic.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VivoNativeAdContainer extends FrameLayout {
    public VivoNativeAdContainer(Context context) {
        super(context);
    }

    public VivoNativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
