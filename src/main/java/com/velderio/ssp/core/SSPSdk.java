package com.velderio.ssp.core;

import android.content.Context;

import com.velderio.ssp.ad.core.AdSettings;
import com.velderio.ssp.base.listener.LoginCallback;
import com.velderio.ssp.base.tools.AdReporter;
import com.velderio.ssp.base.tools.IntentUtil;

import org.json.JSONObject;

import sdk.ad.common.base.config.SdkConfig;
import sdk.ad.common.base.constants.ApiUrls;
import sdk.ad.common.base.constants.ErrorStrings;
import sdk.ad.common.base.net.HttpRequest;
import ssp.sdk.core.base.util.StringResolver;
import sspsdk.core.impl.base.app.ContextHolder;

/**
 * SDK入口：启动与登录
 */
public class SSPSdk {
    /**
     * The logged-in session; set by a successful login and restored from the saved one at start.
     */
    private static String userId;
    private static String token;
    private static String accessToken;
    private static String sessionKey;

    /**
     * Starts the SDK: keeps the context, installs the config (media/channel ids, user and device
     * ids, page addresses, platform list), points every server address at baseUrl, restores the
     * saved session and initialises the configured platforms.
     *
     * @param baseUrl SSP server root, e.g. "http://127.0.0.1:8080"
     */
    public static void start(Context context, String baseUrl, SdkConfig config) {
        ContextHolder.setContext(context);
        SdkConfig.setCurrent(config);
        ApiUrls.setBaseUrl(baseUrl);
        userId = IntentUtil.getUserId();
        token = IntentUtil.getLoginToken();
        accessToken = IntentUtil.getAccessToken();
        sessionKey = IntentUtil.getSessionKey();
        AdSettings.initPlatforms(config);
    }

    /**
     * Logs the user in; the reply is handled by LoginResultCallback (callback.suc with the user id,
     * or callback.fail with a message), on the main thread.
     */
    public static void login(String userId, String accessToken, String sessionKey, LoginCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("accessToken", accessToken);
            json.put("sessionKey", sessionKey);
            json.put(StringResolver.resolve(ErrorStrings.KEY_MEDIA_ID), SdkConfig.getMediaId());
            json.put(StringResolver.resolve(ErrorStrings.KEY_CHANNEL_ID), SdkConfig.getChannelId());
            json.put(StringResolver.resolve(ErrorStrings.KEY_DEV_ID), SdkConfig.getDevId());
            json.put(StringResolver.resolve(ErrorStrings.KEY_TIMESTAMP), System.currentTimeMillis());
        } catch (Exception e) {
            AdReporter.logError(e.getMessage());
        }
        new HttpRequest().send(ApiUrls.LOGIN_URL, json.toString(), new LoginResultCallback(userId, accessToken, sessionKey, callback));
    }

    static void setUserId(String value) {
        userId = value;
    }

    static void setToken(String value) {
        token = value;
    }

    static void setAccessToken(String value) {
        accessToken = value;
    }

    static void setSessionKey(String value) {
        sessionKey = value;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getToken() {
        return token;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static String getSessionKey() {
        return sessionKey;
    }
}
