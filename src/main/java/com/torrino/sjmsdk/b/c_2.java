package com.torrino.sjmsdk.b;

import org.json.JSONObject;

/**
 * Implemented by adapters that take the extra params of their config entry.
 */
public interface c_2 {
    void a(JSONObject params);
}
