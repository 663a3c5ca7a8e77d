/*
 * Collects three ints through setters and serializes them into a JSONObject whose keys come from
 * StringResolver.resolve on CommonStrings constants.
 */
package com.velderio.ssp.base.bean;

import org.json.JSONObject;

import sdk.lib.core.base.strings.CommonStrings;
import ssp.sdk.core.base.util.StringResolver;

/**
 * Bean类，用于将传入的int转化成Json返回<br>
 */
public class IntTripleData {

    private int valueA;
    private int valueB;
    private int valueC;

    public void setValueC(int valueC) {
        this.valueC = valueC;
    }

    public void setValueB(int valueB) {
        this.valueB = valueB;
    }

    public void setValueA(int valueA) {
        this.valueA = valueA;
    }

    /**
     * Builds a new object on each call, and fields never set are written as 0. If a put throws,
     * the stack trace is printed and the object built so far is returned, never null.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringResolver.resolve(CommonStrings.INT_TRIPLE_KEY_A), valueA);
            obj.put(StringResolver.resolve(CommonStrings.INT_TRIPLE_KEY_B), valueB);
            obj.put(StringResolver.resolve(CommonStrings.INT_TRIPLE_KEY_C), valueC);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
