/*
 * Holds one int and two strings set through setters and turns them into a JSONObject keyed by
 * names that StringResolver resolves from CommonStrings constants.
 */
package com.velderio.ssp.base.bean;

import org.json.JSONObject;

import sdk.lib.core.base.strings.CommonStrings;
import ssp.sdk.core.base.util.StringResolver;

/**
 * Bean类，返回值可以是int、String<br>
 */
public class MixedValueData {

    /**
     * 整数值
     */
    private int intValue;
    /**
     * 字符串值
     */
    private String stringValueB;
    /**
     * 字符串值
     */
    private String stringValueC;

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public void setStringValueB(String stringValueB) {
        this.stringValueB = stringValueB;
    }

    public void setStringValueC(String stringValueC) {
        this.stringValueC = stringValueC;
    }

    /**
     * An unset int is written as 0. In org.json, putting a null value removes the key, so an unset
     * stringValueB or stringValueC is simply absent. Exceptions are printed and the partial object
     * is returned.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringResolver.resolve(CommonStrings.MIXED_VALUE_KEY_INT), intValue);
            obj.put(StringResolver.resolve(CommonStrings.MIXED_VALUE_KEY_B), stringValueB);
            obj.put(StringResolver.resolve(CommonStrings.MIXED_VALUE_KEY_C), stringValueC);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
