/*
 * Runnable that the game bridge posts to check whether a package is installed and to answer the
 * page on the UI thread.
 */
package com.velderio.ssp.fragment;

import com.velderio.ssp.base.tools.IntentUtil;

class CheckInstallTask implements Runnable {
    final SSPGameFragment.GameBridge bridge;
    final String packageName;

    CheckInstallTask(SSPGameFragment.GameBridge gameBridge, String packageName) {
        this.bridge = gameBridge;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        // For example, an installed package runs javascript:CheckInstall_Return(1), and a missing
        // one runs CheckInstall_Return(0).
        this.bridge.fragment.webView.loadUrl("javascript:CheckInstall_Return(" + (IntentUtil.isAppInstalled(this.packageName) ? "1)" : "0)"));
    }
}
