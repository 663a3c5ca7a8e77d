package ssp.sdk.core.base.device;

import sdk.ad.common.base.config.SdkConfig;

/**
 * Device identifiers handed to the platform SDKs.
 */
public class DeviceInfo {

    /**
     * The OAID the host passed in its SdkConfig (the SDK does not read it from the system).
     */
    public static String getOaId() {
        return SdkConfig.getOaId();
    }
}
