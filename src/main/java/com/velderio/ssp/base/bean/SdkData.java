/*
 * Parcelable settings for one ad SDK source: app credentials, unit and position ids, ad type,
 * version and an enabled flag. getSdkTypeCode maps a source name to an integer by comparing it
 * with twelve decoded name constants. writeToParcel and the Parcel constructor move the string
 * fields in one fixed order. CREATOR is what Android's Parcelable mechanism uses to rebuild
 * instances.
 */
package com.velderio.ssp.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import sdk.ad.common.base.constants.ErrorStrings;
import sdk.core.impl.common.constant.StringKeys;
import ssp.sdk.core.base.util.StringResolver;

/**
 * sdk设置信息
 */
public class SdkData implements Parcelable {
    /**
     * Decoded once at class load and compared by getSdkTypeCode, which returns the number in each
     * constant's name.
     */
    public static final String SDK_TYPE_1 = StringResolver.decode(ErrorStrings.SDK_TYPE_1);
    public static final String SDK_TYPE_2 = StringResolver.decode(ErrorStrings.SDK_TYPE_2);
    public static final String SDK_TYPE_3 = StringResolver.decode(ErrorStrings.SDK_TYPE_3);
    public static final String SDK_TYPE_4 = StringResolver.decode(ErrorStrings.SDK_TYPE_4);
    public static final String SDK_TYPE_5 = StringResolver.decode(ErrorStrings.SDK_TYPE_5);
    public static final String SDK_TYPE_6 = StringResolver.decode(ErrorStrings.SDK_TYPE_6);
    public static final String SDK_TYPE_7 = StringResolver.decode(ErrorStrings.SDK_TYPE_7);
    public static final String SDK_TYPE_8 = StringResolver.decode(ErrorStrings.SDK_TYPE_8);
    public static final String SDK_TYPE_9 = StringResolver.decode(ErrorStrings.SDK_TYPE_9);
    public static final String SDK_TYPE_10 = StringResolver.decode(StringKeys.SDK_TYPE_10);
    public static final String SDK_TYPE_11 = StringResolver.decode(StringKeys.SDK_TYPE_11);
    public static final String SDK_TYPE_12 = StringResolver.decode(StringKeys.SDK_TYPE_12);
    private boolean enabled;
    private String appId;
    private String appSecret;
    private String appName;
    private String adUnitId;
    private String posId;
    private String adType;
    private String sdkVersion;

    /**
     * Checks run in order from 1 to 12, and the first equal constant wins. A null, empty or
     * unmatched name gives 0, so the result cannot tell an empty name from an unknown one. For
     * example, a name equal to SDK_TYPE_5 returns 5.
     */
    public static int getSdkTypeCode(String sdkName){
        if(TextUtils.isEmpty(sdkName)){
            return 0;
        }
        if(sdkName.equals(SDK_TYPE_1)){
            return 1;
        }
        if(sdkName.equals(SDK_TYPE_2)){
            return 2;
        }
        if(sdkName.equals(SDK_TYPE_3)){
            return 3;
        }
        if(sdkName.equals(SDK_TYPE_4)){
            return 4;
        }
        if(sdkName.equals(SDK_TYPE_5)){
            return 5;
        }
        if(sdkName.equals(SDK_TYPE_6)){
            return 6;
        }
        if(sdkName.equals(SDK_TYPE_7)){
            return 7;
        }
        if(sdkName.equals(SDK_TYPE_8)){
            return 8;
        }
        if(sdkName.equals(SDK_TYPE_9)){
            return 9;
        }
        if(sdkName.equals(SDK_TYPE_10)){
            return 10;
        }
        if(sdkName.equals(SDK_TYPE_11)){
            return 11;
        }
        if(sdkName.equals(SDK_TYPE_12)){
            return 12;
        }
        return 0;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getPosId() {
        return posId;
    }

    public String getAppId() {
        return appId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * A parcel carries no field names, so this write order must match the read order in the Parcel
     * constructor field for field. A new field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.appId);
        parcel.writeString(this.appSecret);
        parcel.writeString(this.appName);
        parcel.writeString(this.adUnitId);
        parcel.writeString(this.posId);
        parcel.writeString(this.adType);
        parcel.writeString(this.sdkVersion);
    }

    /**
     * No-argument constructor for building an instance through the setters.
     */
    public SdkData() {
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them.
     */
    protected SdkData(Parcel parcel) {
        this.appId = parcel.readString();
        this.appSecret = parcel.readString();
        this.appName = parcel.readString();
        this.adUnitId = parcel.readString();
        this.posId = parcel.readString();
        this.adType = parcel.readString();
        this.sdkVersion = parcel.readString();
    }

    public static final Creator<SdkData> CREATOR = new SdkDataCreator();

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getAdType() {
        return adType;
    }

    public String getAppName() {
        return appName;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
