package com.velderio.ssp.base.tools;

import com.velderio.ssp.base.bean.LoginResult;

import org.json.JSONObject;

import sdk.ad.common.base.constants.ErrorStrings;
import ssp.sdk.core.base.util.StringResolver;

/**
 * Parses SSP server replies.
 */
public class ResponseParser {

    /**
     * Reads {"code", "msg", KEY_DATA: {"token", "accessToken", "sessionKey"}}. A missing code counts
     * as a failure (-1); a reply that is not JSON gives null.
     */
    public static LoginResult parseLoginResult(String response) {
        try {
            JSONObject json = new JSONObject(response);
            LoginResult result = new LoginResult();
            result.setCode(json.optInt("code", -1));
            result.setMessage(json.optString("msg"));
            JSONObject data = json.optJSONObject(StringResolver.resolve(ErrorStrings.KEY_DATA));
            if (data != null) {
                result.setData(new LoginResult.Data(data.optString("token"), data.optString("accessToken"),
                        data.optString("sessionKey")));
            }
            return result;
        } catch (Exception e) {
            AdReporter.logError(e.getMessage());
            return null;
        }
    }
}
