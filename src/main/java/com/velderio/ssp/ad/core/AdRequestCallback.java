/*
 * Receives the outcome of an ad request, records its timing, and passes the result to AdClient.
 * Both failed and success first give timeData a result flag and the current time, then commit it.
 * After that, either an error goes to client.handleRequestError or the parsed ad data goes to
 * client.handleAdData. Status and next-ad notices go to whichever of listener and callback is
 * non-null.
 */
package com.velderio.ssp.ad.core;

import android.text.TextUtils;

import com.velderio.ssp.ad.bean.AdResponse;
import com.velderio.ssp.ad.bean.NextAdInfo;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.bean.ErrorCodes;
import com.velderio.ssp.base.listener.RequestCallback;

import ssp.sdk.core.ad.parser.JSONObjectUtil;
import ssp.sdk.core.base.report.AdTimeData;

class AdRequestCallback implements RequestCallback {

    final AdClient client;
    final AdTimeData timeData;
    final String placementId;
    final OnAdLoadListener listener;
    final RewardVideoAdCallback callback;
    final AdType adType;

    AdRequestCallback(AdClient client, AdTimeData timeData, String placementId, OnAdLoadListener listener, RewardVideoAdCallback callback, AdType adType) {
        this.client = client;
        this.timeData = timeData;
        this.placementId = placementId;
        this.listener = listener;
        this.callback = callback;
        this.adType = adType;
    }

    @Override
    public void failed(String message) {
        // On a transport failure the result is 0 and an empty NextAdInfo is passed, since there is
        // no server payload to take one from.
        timeData.setResult(0);
        timeData.setTime(System.currentTimeMillis());
        this.timeData.commit();
        client.handleRequestError(1015, message, new NextAdInfo(), placementId, listener, callback);
    }

    @Override
    public void success(String response) {
        // Result 1 is committed before parsing, so a response that later fails to parse still
        // counts as delivered in the timing data.
        timeData.setResult(1);
        timeData.setTime(System.currentTimeMillis());
        this.timeData.commit();
        try {
            AdResponse adResponse = JSONObjectUtil.parseAdResponse(response);
            // Only code 1 counts as success. Any other code goes out as 1015, with the message
            // parsed again from the raw response and with the server's NextAdInfo.
            if (adResponse.getCode() == 1) {
                if (adResponse.getAdData() == null) {
                    String message = ErrorCodes.getMessage(1016);
                    client.handleRequestError(1016, message, adResponse.getNextAdInfo(), placementId, listener, callback);
                    return;
                }

                if (listener != null) {
                    // An empty placementId makes the first status argument 1, otherwise 2. The
                    // same emptiness is passed to handleAdData as a boolean.
                    if (TextUtils.isEmpty(placementId)) {
                        listener.onStatus(1, 0, 2, "");
                    } else {
                        listener.onStatus(2, 0, 2, "");
                    }
                    listener.onNext(adResponse.getNextAdInfo());
                }

                if (callback != null) {
                    // 视频
                    if (TextUtils.isEmpty(placementId)) {
                        callback.onStatus(1, 0, 2, "");
                    } else {
                        callback.onStatus(2, 0, 2, "");
                    }
                    callback.onNext(adResponse.getNextAdInfo());
                }
                client.handleAdData(adResponse.getAdData(), adType, TextUtils.isEmpty(placementId), listener, callback);
            } else {
                String message = JSONObjectUtil.parseMessage(response);
                client.handleRequestError(1015, message, adResponse.getNextAdInfo(), placementId, listener, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            client.handleRequestError(1015, e.getMessage(), new NextAdInfo(), placementId, listener, callback);
        }
    }
}
