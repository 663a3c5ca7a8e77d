// Stand-in for the Mimo (Xiaomi) ad SDK's NativeAdData. The ad service can't be had here: the
// stand-in ad carries no creative material. No real SDK logic.
package com.miui.zeus.mimo.sdk;

import java.util.ArrayList;
import java.util.List;

public class NativeAdData {
    public List<String> getImageList() {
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
