package sdk.ad.common.base.config;

import com.velderio.ssp.base.bean.SdkData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK配置：the host builds one instance (media and channel ids, user and device ids, page
 * addresses, extra init data and the platform list) and SSPSdk.start installs it; the static
 * getters read the installed instance.
 */
public class SdkConfig {
    private static SdkConfig current = new SdkConfig(null, null);

    private final String mediaId;
    private final String channelId;
    private String uid;
    private String devId;
    private String oaId;
    private final Map<String, String> urls = new HashMap<>();
    private ExtData extData = new ExtData(false, null);
    private final List<SdkData> sdkList = new ArrayList<>();

    public SdkConfig(String mediaId, String channelId) {
        this.mediaId = mediaId;
        this.channelId = channelId;
    }

    public SdkConfig setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public SdkConfig setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public SdkConfig setOaId(String oaId) {
        this.oaId = oaId;
        return this;
    }

    /**
     * Page address under a key, e.g. SdkInfo.KEY_CHANNEL for the task page.
     */
    public SdkConfig setUrl(String key, String url) {
        urls.put(key, url);
        return this;
    }

    public SdkConfig setExtData(ExtData extData) {
        this.extData = extData;
        return this;
    }

    /**
     * Adds one platform to initialise at start (see AdSettings.initPlatforms).
     */
    public SdkConfig addSdk(SdkData sdkData) {
        sdkList.add(sdkData);
        return this;
    }

    public List<SdkData> getSdkList() {
        return sdkList;
    }

    public static void setCurrent(SdkConfig config) {
        current = config;
    }

    public static String getMediaId() {
        return current.mediaId;
    }

    public static String getChannelId() {
        return current.channelId;
    }

    public static String getUid() {
        return current.uid;
    }

    public static String getDevId() {
        return current.devId;
    }

    public static String getOaId() {
        return current.oaId;
    }

    public static String getUrl(String key) {
        return current.urls.get(key);
    }

    public static ExtData getExtData() {
        return current.extData;
    }

    /**
     * Extra data handed to the platform SDKs' init.
     */
    public static class ExtData {
        private final boolean asyncInit;
        private final String customData;

        public ExtData(boolean asyncInit, String customData) {
            this.asyncInit = asyncInit;
            this.customData = customData;
        }

        public boolean isAsyncInit() {
            return asyncInit;
        }

        public String getCustomData() {
            return customData;
        }
    }
}
