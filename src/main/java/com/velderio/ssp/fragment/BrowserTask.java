package com.velderio.ssp.fragment;

class BrowserTask implements Runnable {
    final SSPGameFragment.GameBridge bridge;
    final String url;

    BrowserTask(SSPGameFragment.GameBridge gameBridge, String str) {
        this.bridge = gameBridge;
        this.url = str;
    }

    @Override
    public void run() {
        this.bridge.fragment.webView.openLink(this.url);
    }
}
