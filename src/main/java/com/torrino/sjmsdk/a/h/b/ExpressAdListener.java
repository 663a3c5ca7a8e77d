package com.torrino.sjmsdk.a.h.b;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.torrino.sjmsdk.ad.SjmAdError;

/**
 * What the GDT express adapters e and f answer alike: a failed load becomes a SjmAdError, and the
 * close, leave and overlay callbacks are not used.
 */
interface ExpressAdListener extends NativeExpressAD.NativeExpressADListener {

    /** Full width, automatic height. */
    int FULL_WIDTH = -1;
    int AUTO_HEIGHT = -2;

    void onAdError(SjmAdError error);

    @Override
    default void onNoAD(AdError adError) {
        onAdError(adError == null ? new SjmAdError(0, "")
                : new SjmAdError(adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    default void onADClosed(NativeExpressADView view) {
    }

    @Override
    default void onADLeftApplication(NativeExpressADView view) {
    }

    @Override
    default void onADOpenOverlay(NativeExpressADView view) {
    }

    @Override
    default void onADCloseOverlay(NativeExpressADView view) {
    }
}
