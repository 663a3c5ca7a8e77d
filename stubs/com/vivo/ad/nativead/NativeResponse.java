// Stand-in for the Vivo ad SDK's native NativeResponse. The ad service can't be had here: the ad
// carries no creative material and takes no listener, so registering a container only binds it.
// No real SDK logic.
package com.vivo.ad.nativead;

import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse {
    public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams adLogoParams, View clickView) {
    }

    public List<String> getImgUrl() {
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
}
