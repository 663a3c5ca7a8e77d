package com.velderio.ssp.base.listener;

/**
 * SSP请求回调
 */
public interface RequestCallback {

    /**
     * 成功接口回调
     * @param result 接口返回的数据
     */
    void success(String result);

    /**
     * 接口请求失败回调
     * @param msg 失败原因
     */
    void failed(String msg);
}
