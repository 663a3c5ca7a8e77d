// Stand-in for the ByteDance (Pangle) ad SDK's ad manager. The ad service can't be had here, no real
// SDK logic.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The stand-in asks for no permission: nothing it does needs one. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
