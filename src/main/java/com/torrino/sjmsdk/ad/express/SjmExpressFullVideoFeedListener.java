/*
 * Callbacks for a full-video feed ad: click, exposure, show and error.
 */
package com.torrino.sjmsdk.ad.express;

import com.torrino.sjmsdk.ad.SjmAdError;

public interface SjmExpressFullVideoFeedListener {
    void onADClicked();
    void onADExposed();
    void onAdShow();
    void onSjmAdError(SjmAdError error);
}
