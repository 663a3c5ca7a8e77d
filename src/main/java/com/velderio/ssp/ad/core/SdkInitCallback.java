/*
 * Logs the outcome of TT SDK initialisation through AdReporter. On success it logs a resolved
 * message; on failure it logs a message formatted with the SDK's code and text. No loader state
 * changes, so a failed init shows only in the log.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.velderio.ssp.base.tools.AdReporter;

import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

class SdkInitCallback implements TTAdSdk.InitCallback {

    final TouTiaoAdLoader owner;

    SdkInitCallback(TouTiaoAdLoader loader) {
        this.owner = loader;
    }

    @Override
    public void success() {
        AdReporter.info(StringResolver.resolve(ErrorMessageKeys.INIT_SUCCESS));
    }

    @Override
    public void fail(int code, String message) {
        AdReporter.error(String.format(StringResolver.resolve(ErrorMessageKeys.INIT_FAILED), code, message));
    }
}
