/*
 * Receives the loaded feed full-video ads as a list, or an SjmAdError on failure.
 */
package com.torrino.sjmsdk.ad.express;

import com.torrino.sjmsdk.ad.SjmAdError;

import java.util.List;

public interface SjmExpressFeedFullVideoListener {

    void onSjmFeedFullVideoLoad(List<SjmExpressFeedFullVideoAd> list);

    void onSjmAdError(SjmAdError error);

}
