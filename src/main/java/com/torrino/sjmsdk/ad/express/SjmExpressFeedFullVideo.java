/*
 * Wraps a feed full-video ad adapter chosen from the "ExpressFullVideoFeed" config for one block
 * id and forwards loadAd and onResume to it. The constructor logs the request and builds the first
 * adapter: gdt and GDT2 get a Gdt adapter, ks a Ks adapter, and adConfig.params goes to adapters
 * that accept parameters. loadAd records the requested count before forwarding it. When the
 * adapter reports a failure, onAdLoadFail caches the failed id, rebuilds the adapter from a fresh
 * lookup and loads again with the same count.
 */
package com.torrino.sjmsdk.ad.express;

import android.app.Activity;
import android.util.Log;

import com.torrino.sjmsdk.SjmSdk;
import com.torrino.sjmsdk.a.b.AdapterCallbacks;
import com.torrino.sjmsdk.a.c.KsFeedFullVideoAdapter;
import com.torrino.sjmsdk.a.h.b.GdtFeedFullVideoAdapter;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.b.b.SjmBaseFeedFullVideoAd;
import com.torrino.sjmsdk.b.SjmParamsReceiver;
import com.torrino.sjmsdk.core.SjmRequestLog;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.HashSet;
import java.util.List;

public class SjmExpressFeedFullVideo extends SjmBaseFeedFullVideoAd implements AdapterCallbacks.LoadFailListener {
    /**
     * Current platform adapter that loadAd and onResume forward to; null when no platform has
     * matched.
     */
    SjmBaseFeedFullVideoAd adapter;
    /**
     * Ad ids that have already failed; created on the first failure and checked by setAdapter
     * before building.
     */
    HashSet<String> errorIdCache = null;
    /**
     * Set when a retry finds no usable config and the load error has been passed on.
     */
    boolean isError = false;

    /**
     * Logs the request and builds the first adapter; a missing or invalid config reports 999999 to
     * onSjmAdError at once, since no error is passed.
     */
    public SjmExpressFeedFullVideo(Activity act, String blockid, SjmSize viewSize, SjmExpressFeedFullVideoListener adListener) {
        super(act, blockid, viewSize, adListener);
        SjmRequestLog.instance().log(blockid);
        SjmSdkConfig.AdConfig adConfig = SjmSdkConfig.instance().getAdConfig(blockid, "ExpressFullVideoFeed");
        setAdapter(adConfig,null);
    }

    /**
     * Same as the main constructor with viewSize set to null.
     */
    public SjmExpressFeedFullVideo(Activity act, String blockid, SjmExpressFeedFullVideoListener adListener) {
        this(act, blockid, null, adListener);
    }

    @Override
    public void onAdLoadFail(String oldId, String tag, SjmAdError error) {
        if (errorIdCache == null){
            errorIdCache = new HashSet<>();
        }
        // On the first failure of an id, the adapter is rebuilt from the next config and loadAd
        // repeats the last requested count; when no config is left, the error has already gone
        // to onSjmAdError and nothing is repeated. A repeated failure goes to onSjmAdError.
        if (!errorIdCache.contains(oldId)){
            errorIdCache.add(oldId);
            executeLoad(oldId,tag,error);
            if (!isError) loadAd(mCount);
        }else {
            onSjmAdError(error);
        }
    }

    private void executeLoad(String oldId,String tag,SjmAdError error){
        // Only rebuilds the adapter from a lookup that carries the failed id and tag; the reload
        // is left to onAdLoadFail.
        SjmSdkConfig.AdConfig adConfig = SjmSdkConfig.instance().getAdConfig(posId, "ExpressFullVideoFeed", oldId,tag);
        setAdapter(adConfig,error);
    }

    private void setAdapter(SjmSdkConfig.AdConfig adConfig,SjmAdError error){
        if (adConfig != null && adConfig.isValid()) {
            // A config whose adId has already failed falls through to the error path, so a failed
            // id is never rebuilt.
            if (errorIdCache == null || !errorIdCache.contains(adConfig.adId)){
                Log.d("test", "ZjExpressFullVideoFeed2.gdt.adConfig.adID=" + adConfig.adId);
                // Only gdt, GDT2 and ks build an adapter; any other platform leaves adapter as it
                // was.
                if (adConfig.platform.equals("gdt")) {
                    adapter = new GdtFeedFullVideoAdapter(getActivity(), adConfig.adId, viewSize, adListener);
                } else if (adConfig.platform.equals("GDT2")) {
                    adapter = new GdtFeedFullVideoAdapter(getActivity(), adConfig.adId, viewSize, adListener);
                } else if (adConfig.platform.equals("ks")) {
                    if (adConfig.initKs == 1){
                        SjmSdk.initKs(getActivity().getApplicationContext());
                    }
                    adapter = new KsFeedFullVideoAdapter(getActivity(), adConfig.adId, viewSize, adListener);
                }
                // adConfig.params is passed only to adapters that are also SjmParamsReceiver.
                if (adapter != null && SjmParamsReceiver.class.isAssignableFrom(adapter.getClass())) {
                    ((SjmParamsReceiver) adapter).setParams(adConfig.params);
                }
                if (adapter != null) {
                    adapter.setPlatAndId(adConfig.platform, posId);
                    adapter.adapterListener = this;
                    adapter.isAdLoading = true;
                    // Only confirmDialog == 1 turns confirm_dialog on.
                    adapter.confirm_dialog = adConfig.confirmDialog == 1;
                } else {
                    Log.d("test", "ZjSplashAd.adapter == null");
                }
                return;
            }
        }
        // Setting isError keeps onAdLoadFail from calling loadAd; here the error is reported
        // through this object's onSjmAdError rather than through the adapter's listener.
        if (error != null){
            isError = true;
            onSjmAdError(error);
        }else {
            onSjmAdError(new SjmAdError(999999,"未找到广告位"));
        }
    }

    @Override
    public void loadAd() {
        // The no-argument form requests a single ad.
        loadAd(1);
    }

    /**
     * Last count passed to loadAd, 1 until then; onAdLoadFail reuses it so a retry asks for the
     * same number of ads.
     */
    int mCount = 1;
    @Override
    public void loadAd(int count) {
        // Stored even when adapter is null, so a later retry still uses the requested count.
        mCount = count;
        if (adapter != null) {
            adapter.loadAd(count);
        }
    }

    /**
     * Forwards the list to the adapter; without one, nothing happens.
     */
    @Override
    public void onResume(List<SjmExpressFeedFullVideoAd> listData) {
        if (adapter != null) {
            adapter.onResume(listData);
        }
    }
}
