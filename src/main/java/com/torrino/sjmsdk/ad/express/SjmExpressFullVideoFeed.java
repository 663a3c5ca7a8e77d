/*
 * Builds a full-video feed ad for one ad slot from the "ExpressFullVideoFeed" config and forwards
 * loadAd and onResume to it. The constructor logs the request and creates a Gdt adapter for gdt or
 * GDT2, handing it the listener and the optional container. It also passes params to adapters that
 * accept them. Nothing here reports or retries a failure: an invalid config or unsupported
 * platform leaves adapter null, and every later call then does nothing.
 */
package com.torrino.sjmsdk.ad.express;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.torrino.sjmsdk.a.h.b.GdtFullVideoFeedAdapter;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.b.b.SjmBaseFullVideoFeedAd;
import com.torrino.sjmsdk.b.SjmParamsReceiver;
import com.torrino.sjmsdk.core.SjmRequestLog;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

public class SjmExpressFullVideoFeed extends SjmBaseFullVideoFeedAd {
    /**
     * Null unless the platform is gdt or GDT2.
     */
    SjmBaseFullVideoFeedAd adapter;

    /**
     * @param activity    Activity
     * @param adsId       广告位ID
     * @param expressView 信息流内嵌广告容器
     * @param viewSize    广告尺寸
     * @param listener    信息流广告交互接口
     */
    public SjmExpressFullVideoFeed(Activity activity, String adsId, ViewGroup expressView, SjmSize viewSize, SjmExpressFullVideoFeedListener listener) {
        super(activity, adsId, viewSize, listener);
        SjmRequestLog.instance().log(adsId);
        // A missing or invalid config is not reported; the object is simply left without an
        // adapter.
        SjmSdkConfig.AdConfig adConfig = SjmSdkConfig.instance().getAdConfig(adsId, "ExpressFullVideoFeed");
        if (adConfig != null && adConfig.isValid()) {
            if (adConfig.platform.equals("gdt")) {
                Log.d("test", "ZjExpressFullVideoFeed2.gdt.adConfig.adID=" + adConfig.adId);
                adapter = new GdtFullVideoFeedAdapter(activity, adConfig.adId, listener, expressView);
            } else if (adConfig.platform.equals("GDT2")) {
                Log.d("test", "ZjExpressFullVideoFeed2.GDT2.adConfig.adID=" + adConfig.adId);
                adapter = new GdtFullVideoFeedAdapter(activity, adConfig.adId, listener, expressView);
            } else if (adConfig.platform.equals("TT")) {
                Log.d("test", "ZjExpressFullVideoFeed2.TT.adConfig.adID=" + adConfig.adId);
            }
            // adConfig.params is passed only to adapters that are also SjmParamsReceiver.
            if (adapter != null && SjmParamsReceiver.class.isAssignableFrom(adapter.getClass())) {
                ((SjmParamsReceiver) adapter).setParams(adConfig.params);
            }
        }
    }

    public SjmExpressFullVideoFeed(Activity activity, String adsId, SjmExpressFullVideoFeedListener listener) {
        // Convenience form with no container and no view size.
        this(activity, adsId, null, null, listener);
    }

    @Override
    public void loadAd() {
        // Defaults to a request for one ad.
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
