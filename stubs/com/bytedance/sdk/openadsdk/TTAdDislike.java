// Stand-in for the ByteDance (Pangle) ad SDK's TTAdDislike. The ad service can't be had here, no
// real SDK logic.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
