package com.velderio.ssp.base.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误码说明：the message for each error code the SDK reports or passes to its listeners.
 */
public class ErrorCodes {
    private static final Map<Integer, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put(7, "广告容器不存在");
        MESSAGES.put(9, "广告平台初始化失败");
        MESSAGES.put(1008, "插屏广告需要Activity");
        MESSAGES.put(1015, "广告请求失败");
        MESSAGES.put(1016, "暂无广告");
        MESSAGES.put(1020, "百度初始化失败");
        MESSAGES.put(1021, "开屏广告加载失败");
        MESSAGES.put(1022, "横幅广告加载失败");
        MESSAGES.put(1023, "插屏广告加载失败");
        MESSAGES.put(1024, "信息流广告加载失败");
        MESSAGES.put(1025, "信息流广告注册失败");
        MESSAGES.put(1026, "激励视频广告加载失败");
        MESSAGES.put(1028, "开屏广告加载失败");
        MESSAGES.put(1029, "横幅广告加载失败");
        MESSAGES.put(1030, "插屏广告加载失败");
        MESSAGES.put(1033, "激励视频广告加载失败");
        MESSAGES.put(1034, "穿山甲初始化参数缺失");
        MESSAGES.put(1035, "开屏广告加载失败");
        MESSAGES.put(1036, "模板广告加载失败");
        MESSAGES.put(1037, "模板广告渲染失败");
        MESSAGES.put(1038, "信息流广告加载失败");
        MESSAGES.put(1039, "激励视频广告加载失败");
        MESSAGES.put(1040, "激励视频广告播放失败");
        MESSAGES.put(1044, "初始化参数缺失");
        MESSAGES.put(1045, "开屏广告展示失败");
        MESSAGES.put(1046, "横幅广告展示失败");
        MESSAGES.put(1047, "插屏广告展示失败");
        MESSAGES.put(1048, "信息流广告展示失败");
        MESSAGES.put(1050, "激励视频广告展示失败");
        MESSAGES.put(1051, "不支持的广告类型");
        MESSAGES.put(1052, "广告图片加载失败");
        MESSAGES.put(1056, "页面地址为空");
        MESSAGES.put(1058, "模板广告视频播放失败");
        MESSAGES.put(1059, "模板广告加载失败");
        MESSAGES.put(1063, "模板广告加载失败");
        MESSAGES.put(1065, "小米平台初始化");
        MESSAGES.put(1070, "信息流广告注册失败");
        MESSAGES.put(1072, "vivo平台初始化");
        MESSAGES.put(1077, "信息流广告注册失败");
        MESSAGES.put(1086, "默认平台初始化");
        MESSAGES.put(1093, "快手平台初始化");
        MESSAGES.put(1100, "信息流广告注册失败");
        MESSAGES.put(1103, "全屏视频广告加载失败");
        MESSAGES.put(1104, "全屏视频广告加载失败");
        MESSAGES.put(1105, "平台初始化");
        MESSAGES.put(1115, "平台初始化");
        MESSAGES.put(1125, "平台初始化");
        MESSAGES.put(1135, "平台初始化");
        MESSAGES.put(2001, "登录失败");
        MESSAGES.put(3000, "游戏页面加载失败");
        MESSAGES.put(3001, "任务页面加载失败");
    }

    /**
     * @return the message for the code, or "未知错误(code)" for a code not listed
     */
    public static String getMessage(int code) {
        String message = MESSAGES.get(code);
        return message != null ? message : "未知错误(" + code + ")";
    }
}
