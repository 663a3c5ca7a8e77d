package com.torrino.sjmsdk.ad.express;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.torrino.sjmsdk.a.h.b.e;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.b.b.b_2;
import com.torrino.sjmsdk.b.c_2;
import com.torrino.sjmsdk.core.a_2;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

/**
 * Full-video feed front with no retry. The adapter is chosen once, in the constructor, from the
 * config for adsId.
 */
public class SjmExpressFullVideoFeed extends b_2 {
    b_2 adapter;

    /**
     * @param activity    Activity
     * @param adsId       广告位ID
     * @param expressView 信息流内嵌广告容器
     * @param viewSize    广告尺寸
     * @param listener    信息流广告交互接口
     */
    public SjmExpressFullVideoFeed(Activity activity, String adsId, ViewGroup expressView, SjmSize viewSize, SjmExpressFullVideoFeedListener listener) {
        super(activity, adsId, viewSize, listener);
        a_2.a().a(adsId);
        SjmSdkConfig.a_2 adConfig = SjmSdkConfig.instance().getAdConfig(adsId, "ExpressFullVideoFeed");
        // Only "gdt" and "GDT2" build an adapter. For "TT", any other value or a missing config,
        // adapter stays null and loadAd and onResume do nothing.
        if (adConfig != null && adConfig.a()) {
            if (adConfig.d.equals("gdt")) {
                Log.d("test", "ZjExpressFullVideoFeed2.gdt.adConfig.adID=" + adConfig.c);
                adapter = new e(activity, adConfig.c, listener, expressView);
            } else if (adConfig.d.equals("GDT2")) {
                Log.d("test", "ZjExpressFullVideoFeed2.GDT2.adConfig.adID=" + adConfig.c);
                adapter = new e(activity, adConfig.c, listener, expressView);
            } else if (adConfig.d.equals("TT")) {
                Log.d("test", "ZjExpressFullVideoFeed2.TT.adConfig.adID=" + adConfig.c);
            }
            // adConfig.e is passed only to adapters that are also c_2.
            if (adapter != null && c_2.class.isAssignableFrom(adapter.getClass())) {
                ((c_2) adapter).a(adConfig.e);
            }
        }
    }

    public SjmExpressFullVideoFeed(Activity activity, String adsId, SjmExpressFullVideoFeedListener listener) {
        // Both the container and the size are passed as null.
        this(activity, adsId, null, null, listener);
    }

    @Override
    public void loadAd() {
        // The default request is one ad.
        loadAd(1);
    }

    /**
     * 请求广告
     *
     * @param fetchAdCount 请求广告条数
     */
    @Override
    public void loadAd(int fetchAdCount) {
        if (null != adapter) {
            adapter.loadAd(fetchAdCount);
        }
    }

    @Override
    public void onResume() {
        if (adapter != null) {
            adapter.onResume();
        }
    }

}
