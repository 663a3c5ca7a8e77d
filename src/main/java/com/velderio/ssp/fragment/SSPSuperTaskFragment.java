/*
 * Hosts the super-task page. initWidget exposes a TaskJsBridge to the page. loadData posts SDK and
 * device identifiers to the super-task endpoint, and SuperTaskLoadCallback then either loads the
 * returned URL or shows an error.
 */
package com.velderio.ssp.fragment;

import com.velderio.ssp.base.fragment.SSPExtFragment;
import com.velderio.ssp.base.tools.DeviceUtil;
import com.velderio.ssp.core.TaskJsBridge;

import java.util.Calendar;

import org.json.JSONObject;

import sdk.ad.common.base.config.SdkConfig;
import sdk.ad.common.base.constants.ApiUrls;
import sdk.ad.common.base.constants.ErrorStrings;
import sdk.ad.common.base.net.HttpRequest;
import ssp.sdk.core.base.util.StringResolver;

public class SSPSuperTaskFragment extends SSPExtFragment {
    private void requestSuperTask() {
        JSONObject params;
        String jsonData = "";
        try {
            params = new JSONObject();
            params.put(StringResolver.resolve(ErrorStrings.KEY_MEDIA_ID), SdkConfig.getMediaId());
            params.put(StringResolver.resolve(ErrorStrings.KEY_CHANNEL_ID), SdkConfig.getChannelId());
            params.put(StringResolver.resolve(ErrorStrings.KEY_UID), SdkConfig.getUid());
            params.put(StringResolver.resolve(ErrorStrings.KEY_DEV_ID), SdkConfig.getDevId());
            // Unlike the game request, the device code and OAID are sent as returned, with no
            // substitute for empty values.
            params.put(StringResolver.resolve(ErrorStrings.KEY_DEVICE_CODE), DeviceUtil.getDeviceCode());
            params.put(StringResolver.resolve(ErrorStrings.KEY_OAID), SdkConfig.getOaId());
            params.put(StringResolver.resolve(ErrorStrings.KEY_DEVICE_INFO), DeviceUtil.getDeviceInfo());
            // Epoch milliseconds taken from the current Calendar time.
            params.put(StringResolver.resolve(ErrorStrings.KEY_TIMESTAMP), Calendar.getInstance().getTime().getTime());
            jsonData = params.toString();
        } catch (Exception e) {
        }
        new HttpRequest().send(ApiUrls.SUPER_TASK_URL, jsonData, new SuperTaskLoadCallback(this));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The bridge is built on this fragment's web view and registered under the resolved task
        // bridge name, which the page's JavaScript uses to reach it.
        this.webView.addJavascriptInterface(new TaskJsBridge(this.webView), StringResolver.resolve(ErrorStrings.TASK_BRIDGE_NAME));
    }

    @Override
    public void loadData() {
        requestSuperTask();
    }
}
