package com.velderio.ssp.ad.core;

/**
 * 广告类型
 */
public enum AdType {
    Splash,             //开屏
    Interaction,        //插屏
    Banner,             //横幅
    Feed,               //信息流
    RewordVideo,        //激励视频
    /**
     * The last three group the template-rendered and full-screen video variants.
     */
    Express,            //模板渲染汇总
    ExpressDrawFeed,    //视频模板渲染汇总
    FullScreenVideo     //全屏视频汇总
}
