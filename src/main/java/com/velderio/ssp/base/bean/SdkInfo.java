/*
 * Holds the identity and credential strings a developer supplies: app id, name, key, token,
 * channel and secret. Its public key-name constants are resolved through StringResolver from
 * ErrorStrings entries when the class is initialized.
 */
package com.velderio.ssp.base.bean;

/**
 * 开发者接入所需的信息 <br />
 */
public class SdkInfo {

    /**
     * Each key is resolved once during static initialization. KEY_VERSION and KEY_DEVICE have no
     * matching field in this class.
     */
    public static final String KEY_APP_ID
            = ssp.sdk.core.base.util.StringResolver.resolve(sdk.ad.common.base.constants.ErrorStrings.SDK_INFO_APP_ID);
    public static final String KEY_APP_NAME
            = ssp.sdk.core.base.util.StringResolver.resolve(sdk.ad.common.base.constants.ErrorStrings.SDK_INFO_APP_NAME);
    public static final String KEY_APP_KEY
            = ssp.sdk.core.base.util.StringResolver.resolve(sdk.ad.common.base.constants.ErrorStrings.SDK_INFO_APP_KEY);
    public static final String KEY_TOKEN
            = ssp.sdk.core.base.util.StringResolver.resolve(sdk.ad.common.base.constants.ErrorStrings.SDK_INFO_TOKEN);
    public static final String KEY_CHANNEL
            = ssp.sdk.core.base.util.StringResolver.resolve(sdk.ad.common.base.constants.ErrorStrings.SDK_INFO_CHANNEL);
    public static final String KEY_SECRET
            = ssp.sdk.core.base.util.StringResolver.resolve(sdk.ad.common.base.constants.ErrorStrings.SDK_INFO_SECRET);
    public static final String KEY_VERSION
            = ssp.sdk.core.base.util.StringResolver.resolve(sdk.ad.common.base.constants.ErrorStrings.SDK_INFO_VERSION);
    public static final String KEY_DEVICE
            = ssp.sdk.core.base.util.StringResolver.resolve(sdk.ad.common.base.constants.ErrorStrings.SDK_INFO_DEVICE);

    /**
     * Every field is null until its setter runs. Only appId, appKey and secret have getters here,
     * so token, channel and appName can be set but not read back through this class.
     */
    private String appId;
    private String token;
    private String channel;
    private String appName;
    private String appKey;
    private String secret;

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSecret() {
        return secret;
    }
}
