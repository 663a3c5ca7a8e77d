/*
 * Handles the server's reply to a login request. A transport failure, or a reply that does not
 * parse into a successful result with data, is reported under code 2001 and passed to the optional
 * callback as a failure. A good reply stores the user id and the three session values in SSPSdk,
 * persists each through IntentUtil, and then signals success.
 */
package com.velderio.ssp.core;

import com.velderio.ssp.base.bean.ErrorCodes;
import com.velderio.ssp.base.bean.LoginResult;
import com.velderio.ssp.base.listener.LoginCallback;
import com.velderio.ssp.base.listener.RequestCallback;
import com.velderio.ssp.base.tools.AdReporter;
import com.velderio.ssp.base.tools.IntentUtil;
import com.velderio.ssp.base.tools.ResponseParser;

final class LoginResultCallback implements RequestCallback {
    final String accessToken;
    final LoginCallback loginCallback;
    final String sessionKey;
    final String userId;

    LoginResultCallback(String userId, String accessToken, String sessionKey, LoginCallback callback) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.sessionKey = sessionKey;
        this.loginCallback = callback;
    }

    @Override
    public void failed(String msg) {
        AdReporter.report(2001, new Exception(msg));
        if (this.loginCallback != null) {
            this.loginCallback.fail(msg);
        }
    }

    @Override
    public void success(String response) {
        LoginResult result = ResponseParser.parseLoginResult(response);
        // A null parse result, a result not marked successful, and one without a data block all
        // count as failure, and the early return keeps the getData() calls below from ever seeing
        // null.
        if (result == null || !result.isSuccess() || result.getData() == null) {
            if (this.loginCallback != null) {
                this.loginCallback.fail(ErrorCodes.getMessage(2001));
            }
            AdReporter.report(2001, null);
            return;
        }
        // The user id comes from the constructor, not the response. Each value is set on SSPSdk
        // first and then persisted by reading it back through the matching getter.
        SSPSdk.setUserId(this.userId);
        IntentUtil.saveUserId(this.userId);
        SSPSdk.setToken(result.getData().getToken());
        IntentUtil.saveLoginToken(SSPSdk.getToken());
        SSPSdk.setAccessToken(result.getData().getAccessToken());
        IntentUtil.saveAccessToken(SSPSdk.getAccessToken());
        SSPSdk.setSessionKey(result.getData().getSessionKey());
        IntentUtil.saveSessionKey(SSPSdk.getSessionKey());
        if (this.loginCallback != null) {
            this.loginCallback.suc(SSPSdk.getUserId());
        }
    }
}
