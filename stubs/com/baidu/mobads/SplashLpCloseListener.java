// Stand-in for the Baidu ad SDK's SplashLpCloseListener. The ad service can't be had here, no real
// SDK logic.
package com.baidu.mobads;

public interface SplashLpCloseListener {
    void onADLoaded();

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onLpClosed();
}
