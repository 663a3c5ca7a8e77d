/*
 * Mutable event record filled through setters and turned into a JSONObject by toJson, with key
 * names decoded from the string constant classes.
 */
package com.velderio.ssp.base.bean;

import org.json.JSONObject;

import sdk.ad.common.base.constants.ErrorStrings;
import sdk.core.impl.common.constant.StringKeys;
import ssp.sdk.core.base.util.StringResolver;

public class ReportData {
    private String eventName;
    private int eventType;
    private String eventParam;
    private int eventCount;
    private String eventTag;
    private int eventLevel;
    /**
     * Boxed so an unset time stays null. Android's JSONObject.put with a null value removes the
     * key, so an unset time is left out of the JSON.
     */
    private Long startTime;
    private Long endTime;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setEventParam(String eventParam) {
        this.eventParam = eventParam;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public void setEventLevel(int eventLevel) {
        this.eventLevel = eventLevel;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public JSONObject toJson(){
        JSONObject dataJson = new JSONObject();
        // A JSONException from any put, for example for a null decoded key, skips the remaining
        // puts, and the partly filled object is still returned.
        try {
            dataJson.put(StringResolver.decode(ErrorStrings.KEY_EVENT_NAME),eventName);
            dataJson.put(StringResolver.decode(ErrorStrings.KEY_EVENT_PARAM),eventParam);
            dataJson.put(StringResolver.decode(StringKeys.KEY_EVENT_TYPE),eventType);
            dataJson.put(StringResolver.decode(ErrorStrings.KEY_EVENT_COUNT),eventCount);
            dataJson.put(StringResolver.decode(ErrorStrings.KEY_EVENT_TAG),eventTag);
            dataJson.put(StringResolver.decode(StringKeys.KEY_START_TIME),startTime);
            dataJson.put(StringResolver.decode(StringKeys.KEY_END_TIME),endTime);
            // Unset int fields are written as 0 rather than left out.
            dataJson.put(StringResolver.decode(ErrorStrings.KEY_EVENT_LEVEL),eventLevel);
        }catch (Exception e){
            e.printStackTrace();
        }
        return dataJson;
    }
}
