/*
 * Receives playback events for a native-express video view, which NativeExpressAdCallback attaches
 * when the bound data has pattern type 2. Only video errors are acted on: each is formatted and
 * reported under code 1058, and every other playback event is ignored.
 */
package com.velderio.ssp.ad.core;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.velderio.ssp.base.tools.AdReporter;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

import java.util.Locale;

class NativeVideoMediaListener implements NativeExpressMediaListener {

    /**
     * The NativeExpressAdCallback that created this listener when it attached it to the view.
     */
    final NativeExpressAdCallback parent;

    NativeVideoMediaListener(NativeExpressAdCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long duration) {

    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError error) {
        // When error is null, msg stays empty, and an exception with an empty message is still
        // reported.
        String msg = "";
        if (error != null) {
            // The format gets only the error code and text; unlike the load-failure messages, it
            // has no app id.
            msg = String.format(Locale.CHINA, StringResolver.resolve(ErrorMessageKeys.VIDEO_ERROR_FORMAT), error.getErrorCode(), error.getErrorMsg());
        }
        // Only a report is made: the ad listener is not told and no adClient retry follows, so the
        // ad stays loaded as far as the app knows.
        AdReporter.report(1058, new Exception(msg));
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

    }
}
