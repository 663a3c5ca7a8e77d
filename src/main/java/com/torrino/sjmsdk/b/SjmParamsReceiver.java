package com.torrino.sjmsdk.b;

import org.json.JSONObject;

/**
 * Implemented by adapters that take the extra params of their config entry.
 */
public interface SjmParamsReceiver {
    void setParams(JSONObject params);
}
