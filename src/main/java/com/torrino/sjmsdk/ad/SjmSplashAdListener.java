/*
 * Callback interface through which a splash ad reports load, show, tick-over, click, dismissal,
 * error and load timeout.
 */
package com.torrino.sjmsdk.ad;

public interface SjmSplashAdListener {
    void onSjmAdLoaded();
    void onSjmAdShow();
    void onSjmAdTickOver();
    void onSjmAdClicked();
    void onSjmAdDismissed();
    void onSjmAdError(SjmAdError error);
    void onSjmAdLoadTimeOut();
}
