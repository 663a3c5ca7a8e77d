/*
 * Request callback bound to an AdClient whose success and failure hooks both return without acting
 * on the response or the message.
 */
package com.velderio.ssp.ad.core;

import com.velderio.ssp.base.listener.RequestCallback;

class AdClientRequestCallback implements RequestCallback {
    final AdClient client;

    AdClientRequestCallback(AdClient client) {
        this.client = client;
    }

    // The request result is ignored.
    @Override
    public void success(String response) {
    }

    @Override
    public void failed(String message) {
    }
}
