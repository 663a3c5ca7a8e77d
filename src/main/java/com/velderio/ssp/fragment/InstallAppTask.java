/*
 * Runnable posted from the game bridge's InstallAPP call; it opens the given URL through the web
 * view's openLink on the UI thread.
 */
package com.velderio.ssp.fragment;

class InstallAppTask implements Runnable {
    final SSPGameFragment.GameBridge bridge;
    final String url;

    InstallAppTask(SSPGameFragment.GameBridge gameBridge, String url) {
        this.bridge = gameBridge;
        this.url = url;
    }

    @Override
    public void run() {
        this.bridge.fragment.webView.openLink(this.url);
    }
}
