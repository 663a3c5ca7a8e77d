package com.velderio.ssp.base.bean;

/**
 * One saved config value (see IntentUtil.getConfig).
 */
public class ConfigEntry {
    private final String value;

    public ConfigEntry(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
