// Stand-in for the Baidu ad SDK's MobadsPermissionSettings. The ad service can't be had here: the
// stand-in reads no device data, so the settings are only accepted. No real SDK logic.
package com.baidu.mobads;

public final class MobadsPermissionSettings {
    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }
}
