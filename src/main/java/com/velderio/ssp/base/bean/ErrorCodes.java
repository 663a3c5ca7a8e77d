package com.velderio.ssp.base.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误码说明：the message for each error code that the SDK passes to its listeners.
 */
public class ErrorCodes {
    private static final Map<Integer, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put(7, "广告容器不存在");
        MESSAGES.put(1008, "插屏广告需要Activity");
        MESSAGES.put(1016, "暂无广告");
        MESSAGES.put(1051, "不支持的广告类型");
        MESSAGES.put(1052, "广告图片加载失败");
        MESSAGES.put(2001, "登录失败");
    }

    public static String getMessage(int code) {
        return MESSAGES.get(code);
    }
}
