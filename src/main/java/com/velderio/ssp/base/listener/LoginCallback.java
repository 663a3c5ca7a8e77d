package com.velderio.ssp.base.listener;

/**
 * 开发者登录回调
 */
public interface LoginCallback {

    /**
     * 登录成功
     * @param data 返回数据
     */
    public void suc(String data);

    /**
     * 登录失败
     * @param error 失败描述
     */
    public void fail(String error);
}
