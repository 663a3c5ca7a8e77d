package com.velderio.ssp.ad.config;

/**
 * 下载确认策略: turns the SDK's download policy (AdSettings.getDownloadPolicy()) into the network
 * types on which a platform may start an app download without asking the user.
 */
public class DownloadConfirmPolicy {

    /**
     * Direct download on Wi-Fi only; the user confirms on mobile data. The default.
     */
    public static final int WIFI_ONLY = 0;
    /**
     * Direct download on every network.
     */
    public static final int NEVER_CONFIRM = 1;
    /**
     * The user confirms every download.
     */
    public static final int ALWAYS_CONFIRM = 2;

    /**
     * Network types as the ByteDance SDK numbers them.
     */
    private static final int NETWORK_STATE_MOBILE = 1;
    private static final int NETWORK_STATE_2G = 2;
    private static final int NETWORK_STATE_3G = 3;
    private static final int NETWORK_STATE_WIFI = 4;
    private static final int NETWORK_STATE_4G = 5;

    /**
     * An unknown policy is taken as WIFI_ONLY.
     */
    public static int[] toNetworkType(int policy) {
        switch (policy) {
            case NEVER_CONFIRM:
                return new int[]{NETWORK_STATE_WIFI, NETWORK_STATE_MOBILE, NETWORK_STATE_2G, NETWORK_STATE_3G, NETWORK_STATE_4G};
            case ALWAYS_CONFIRM:
                return new int[0];
            default:
                return new int[]{NETWORK_STATE_WIFI};
        }
    }
}
