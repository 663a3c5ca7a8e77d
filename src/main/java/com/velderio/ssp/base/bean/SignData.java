/*
 * Holds the parts of a request signature and checks them. computeSign formats appId, nonce, secret
 * key and timestamp with a decoded pattern and digests the result through IntentUtil, and verify
 * compares that digest with the stored sign.
 */
package com.velderio.ssp.base.bean;

import java.util.Locale;

import sdk.ad.common.base.constants.ErrorStrings;
import ssp.sdk.core.base.util.StringResolver;

import com.velderio.ssp.base.tools.IntentUtil;

/**
 * 签名
 */

public class SignData {
    private String appId;
    private String nonce;
    private String secretKey;
    private String sign;
    private long timestamp;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String computeSign() {
        // A fixed locale keeps number formatting independent of the device's default locale, so
        // the timestamp is formatted the same way on every device.
        return IntentUtil.digest(String.format(Locale.CHINA, StringResolver.decode(ErrorStrings.SIGN_FORMAT), appId, nonce, secretKey, timestamp));
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAppId() {
        return appId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean verify() {
        // Case-sensitive exact match. A null stored sign gives false whenever computeSign returns
        // a string.
        return computeSign().equals(sign);
    }
}
