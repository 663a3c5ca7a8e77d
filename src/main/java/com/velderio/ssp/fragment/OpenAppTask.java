/*
 * Runnable that launches an installed app by package name from the UI thread, after the game
 * bridge has checked that the package is installed.
 */
package com.velderio.ssp.fragment;

import android.content.Intent;

import com.velderio.ssp.base.tools.AdReporter;

import sdk.ad.common.base.constants.ErrorStrings;
import ssp.sdk.core.base.util.StringResolver;

class OpenAppTask implements Runnable {
    final SSPGameFragment.GameBridge bridge;
    final String packageName;

    OpenAppTask(SSPGameFragment.GameBridge gameBridge, String packageName) {
        this.bridge = gameBridge;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        try {
            Intent intent = this.bridge.fragment.webView.getContext().getPackageManager().getLaunchIntentForPackage(this.packageName);
            // getLaunchIntentForPackage returns null when the package has no launchable activity,
            // and in that case nothing is started and nothing is logged.
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.bridge.fragment.webView.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            AdReporter.logError(StringResolver.resolve(ErrorStrings.OPEN_APP_ERROR) + e.getMessage());
        }
    }
}
