/*
 * RequestCallback that only logs the outcome. A success logs the response as info and a failure
 * logs the error message as error, each after a decoded prefix.
 */
package com.velderio.ssp.base.bean;

import sdk.ad.common.base.constants.ErrorStrings;
import ssp.sdk.core.base.util.StringResolver;

import com.velderio.ssp.base.listener.RequestCallback;
import com.velderio.ssp.base.tools.AdReporter;

public final class RequestLogger implements RequestCallback {

    @Override
    public void success(String response) {
        AdReporter.info(StringResolver.decode(ErrorStrings.REQUEST_SUCCESS) + response);
    }

    @Override
    public void failed(String errorMsg) {
        AdReporter.error(StringResolver.decode(ErrorStrings.REQUEST_FAILED) + errorMsg);
    }
}
