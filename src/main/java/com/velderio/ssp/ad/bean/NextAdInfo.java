package com.velderio.ssp.ad.bean;

/**
 * The server's hint for the next ad request, passed on to the listeners' onNext. The reply's
 * "nextAdInfo" object becomes one; a failed request passes an empty one.
 */
public class NextAdInfo {

    public NextAdInfo() {
    }
}
