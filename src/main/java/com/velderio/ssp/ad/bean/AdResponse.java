package com.velderio.ssp.ad.bean;

import java.util.List;

/**
 * One parsed ad reply: the server's code (1 = success), its ads and the next-ad hint.
 */
public class AdResponse {

    private int code;

    private List<AdInfo> adData;

    private NextAdInfo nextAdInfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null when the reply carries no ad.
     */
    public List<AdInfo> getAdData() {
        return adData;
    }

    public void setAdData(List<AdInfo> adData) {
        this.adData = adData;
    }

    public NextAdInfo getNextAdInfo() {
        return nextAdInfo;
    }

    public void setNextAdInfo(NextAdInfo nextAdInfo) {
        this.nextAdInfo = nextAdInfo;
    }
}
