/*
 * Gives the TT SDK the device OAID, read from DeviceInfo; the owner reference is stored but not
 * read here.
 */
package com.velderio.ssp.ad.core;

import com.bytedance.sdk.openadsdk.TTCustomController;

import ssp.sdk.core.base.device.DeviceInfo;

class CustomController extends TTCustomController {

    final TouTiaoAdLoader owner;

    CustomController(TouTiaoAdLoader loader) {
        this.owner = loader;
    }

    @Override
    public String getDevOaid() {
        return DeviceInfo.getOaId();
    }
}
