// Stand-in for the ByteDance (Pangle) ad SDK's TTCustomController. The ad service can't be had
// here, no real SDK logic.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    /** The OAID the host app hands to the SDK; none by default. */
    public String getDevOaid() {
        return null;
    }
}
