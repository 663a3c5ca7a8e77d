// Stand-in for the Baidu ad SDK's InterstitialAdListener. The ad service can't be had here, no real
// SDK logic.
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdReady();

    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdClick(InterstitialAd ad);
}
