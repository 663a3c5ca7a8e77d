/*
 * Chooses a splash ad adapter from the SDK config for one block id and forwards permission, fetch
 * and show calls to it. The constructor logs the request, looks up the "SplashAD" config and
 * builds the adapter for its platform, registering itself as that adapter's load-fail listener.
 * When an adapter reports a failure, its ad id is cached and the slot is looked up again with the
 * failed id and tag. The new adapter then fetches into the container saved by the last
 * fetchAndShowIn or showAd. A second failure of the same id, or a lookup with no usable config,
 * ends in an error callback instead of another retry.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.torrino.sjmsdk.SjmSdk;
import com.torrino.sjmsdk.a.b.AdapterCallbacks;
import com.torrino.sjmsdk.a.c.KsSplashAdapter;
import com.torrino.sjmsdk.a.e.MtgSplashAdapter;
import com.torrino.sjmsdk.a.f.WwSplashAdapter;
import com.torrino.sjmsdk.a.g.SigSplashAdapter;
import com.torrino.sjmsdk.a.h.GdtSplashAdapter;
import com.torrino.sjmsdk.a.i.TtSplashAdapter;
import com.torrino.sjmsdk.a.j.YxSplashAdapter;
import com.torrino.sjmsdk.b.SjmBaseSplashAd;
import com.torrino.sjmsdk.core.SjmRequestLog;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.HashSet;

public class SjmSplashAd extends SjmBaseSplashAd implements AdapterCallbacks.LoadFailListener {

    private static final String TAG = SjmSplashAd.class.getSimpleName();

    /**
     * Platform adapter that every public call is forwarded to; it stays null until a config with a
     * matching platform is found, and each successful retry replaces it.
     */
    private SjmBaseSplashAd adapter;

    /**
     * Ad ids whose adapter has already reported a load failure; created on the first failure, and
     * setAdapter refuses any config whose adId is in it.
     */
    HashSet<String> errorIdCache = null;
    /**
     * Set when a retry finds no usable config and the load error has been passed on; executeLoad
     * then stops before fetching.
     */
    boolean isError = false;
    /**
     * Container from the most recent fetchAndShowIn or showAd, reused by executeLoad so a retried
     * adapter shows in the same place; null until one of those is called.
     */
    ViewGroup adView;

    public SjmSplashAd(Activity activity, SjmSplashAdListener adListener, String blockid, int fetchTimeout) {
        super(activity, adListener, blockid, fetchTimeout);
        isError = false;
        SjmRequestLog.instance().log(blockid);
        SjmSdkConfig.AdConfig adConfig = SjmSdkConfig.instance().getAdConfig(blockid, "SplashAD");
        adView=null;
        // No error is passed here, so if no usable config exists the fixed 999999 error goes to
        // onSjmAdError straight away.
        setAdapter(adConfig,null);
    }

    /**
     * Called by the adapter through adapterListener. Each ad id gets one retry: if id "A" fails,
     * "A" is cached and a replacement config is requested; if "A" reports failure again, the error
     * goes to onSjmAdError instead.
     */
    @Override
    public void onAdLoadFail(String adId,String tag,SjmAdError error) {
        if (errorIdCache == null){
            errorIdCache = new HashSet<>();
        }
        if (!errorIdCache.contains(adId)){
            errorIdCache.add(adId);
            executeLoad(adId,tag,error);
        }else {
            onSjmAdError(error);
        }
    }

    private void executeLoad(String oldId,String tag,SjmAdError error){
        // Looks the slot up again with the failed id and tag as extra arguments, then rebuilds the
        // adapter from the result, handing over the load error in case nothing usable comes back.
        SjmSdkConfig.AdConfig adConfig = SjmSdkConfig.instance().getAdConfig(posId, "SplashAD", oldId,tag);
        setAdapter(adConfig,error);
        // Once the error path has run, the error is already reported, so no fetch is attempted.
        if (isError){
            return;
        }
        if (adapter != null) {
            // A retry fetches straight into the saved container; if fetchAndShowIn or showAd was
            // never called, adView is still null at this point.
            adapter.fetchAndShowIn(adView);
        }
    }

    /**
     * The value of adConfig.platform selects the adapter class. For "sjm", "BD" or an unmatched value, no
     * new adapter is built and adapter keeps whatever it held before.
     */
    private void setAdapter(SjmSdkConfig.AdConfig adConfig,SjmAdError error){
        // Builds adapter only when adConfig is valid and its adId has not failed before; every
        // other case falls through to the error reporting at the end.
        Log.d("test", adConfig == null ? "sjmSplashAd.adConfig == null" : "sjmSplashAd.adConfig != null+,,adConfig.isValid()="+adConfig.isValid());
        if (adConfig != null && adConfig.isValid()) {
            // A config whose adId already failed is handled like a missing one, so the same id is
            // not rebuilt after failing.
            if (errorIdCache == null || !errorIdCache.contains(adConfig.adId)){
                Log.i(TAG, adConfig.platform);
                Log.i(TAG, adConfig.adId);
                if (adConfig.platform.equals("gdt")) {
                    Log.d("test", "sjmSplashAd.gdt");
                    adapter = new GdtSplashAdapter(getActivity(), adListener, adConfig.adId, fetchTimeOut);
                } else if (adConfig.platform.equals("GDT2")){
                    Log.d("test", "sjmSplashAd.GDT2");
                    adapter = new GdtSplashAdapter(getActivity(), adListener, adConfig.adId, fetchTimeOut);
                } else if (adConfig.platform.equals("TT")) {
                    Log.d("test", "sjmSplashAd.TT");
                    adapter = new TtSplashAdapter(getActivity(), adListener, adConfig.adId, fetchTimeOut);
                }else if (adConfig.platform.equals("yx")) {
                    Log.d("test", "sjmSplashAd.yx");
                    adapter = new YxSplashAdapter(getActivity(), adListener, adConfig.adId, fetchTimeOut);
                } else if (adConfig.platform.equals("ks")) {
                    Log.d("test", "sjmSplashAd.ks");
                    // When initKs is 1, SjmSdk.initKs runs before this adapter is built.
                    if (adConfig.initKs == 1){
                        SjmSdk.initKs(getActivity().getApplicationContext());
                    }
                    adapter = new KsSplashAdapter(getActivity(), adListener, adConfig.adId, fetchTimeOut);
                } else if (adConfig.platform.equals("sjm")){
                    Log.d("test", "sjmSplashAd.sjm");
                } else if (adConfig.platform.equals("BD")){
                    Log.d("test", "sjmSplashAd.bd");
                } else if (adConfig.platform.equals("MTG")) {
                    Log.d("test", "sjmSplashAd.MTG");
                    // MTG also needs a unit id from params; it stays empty when params is null or
                    // reading unitID throws.
                    String unit = "";
                    try {
                        if (adConfig.params != null) {
                            unit = adConfig.params.getString("unitID");
                        }
                    } catch (Exception e) {
                        unit = "";
                    }
                    adapter = new MtgSplashAdapter(getActivity(), adListener, adConfig.adId, unit, fetchTimeOut);
                } else if (adConfig.platform.equals("ww")) {
                    adapter = new WwSplashAdapter(getActivity(), adListener, adConfig.adId, fetchTimeOut);
                } else if (adConfig.platform.equals("sig")) {
                    adapter = new SigSplashAdapter(getActivity(), adListener, adConfig.adId, fetchTimeOut);
                }
                if (adapter != null) {
                    // setPlatAndId records the platform with the outer position id, not the
                    // platform ad id; registering this as adapterListener routes the adapter's
                    // load failures back to onAdLoadFail.
                    adapter.setPlatAndId(adConfig.platform, posId);
                    adapter.adapterListener = this;
                    adapter.isAdLoading = true;
                    // Any nonzero clickSwitch turns the click settings on. Delay, duration and style are
                    // copied only in that case.
                    adapter.clickSwitchValue = adConfig.clickSwitch != 0;
                    if (adapter.clickSwitchValue) {
                        adapter.clickDelayValue = adConfig.clickDelay;
                        adapter.clickDurationValue = adConfig.clickDuration;
                        adapter.clickStyleValue = adConfig.clickStyle;
                        Log.i("test",
                                "sjmRewardVideoAd.clickSwitch...style = " + adapter.clickStyleValue +
                                        " & delay = " + adapter.clickDelayValue + " & duration = " + adapter.clickDurationValue);
                    }
                    // Only confirmDialog == 1 turns confirm_dialog on.
                    adapter.confirm_dialog = adConfig.confirmDialog == 1;
                } else {
                    Log.d("test", "sjmSplashAd.adapter == null");
                }
                return;
            }
        }
        // With a load error (the retry path), isError is set and the error goes to the adapter's
        // own listener; with none (the constructor path), the fixed 999999 error goes to
        // onSjmAdError.
        if (error != null){
            isError = true;
            adapter.getAdListener().onSjmAdError(error);
        }else {
            onSjmAdError(new SjmAdError(999999,"未找到广告位"));
        }
    }
    /**
     * Permission checks need an adapter; with none, this and hasAllPermissionsGranted both answer
     * false.
     */
    @Override
    public boolean checkAndRequestPermission() {
        if (adapter != null) {
            return adapter.checkAndRequestPermission();
        }
        return false;
    }

    @Override
    public boolean hasAllPermissionsGranted(int requestCode, int[] grantResults) {
        if (adapter != null) {
            return adapter.hasAllPermissionsGranted(requestCode, grantResults);
        }
        return false;
    }


    /**
     * Without an adapter this does nothing and reports nothing.
     */
    @Override
    public void fetchAdOnly() {
        if (adapter != null) {
            adapter.fetchAdOnly();
        }
    }

    /**
     * The container is saved before forwarding so a retry after a failure can fetch into it.
     */
    @Override
    public void fetchAndShowIn(ViewGroup container) {
        adView = container;
        if (adapter != null) {
            adapter.fetchAndShowIn(container);
        }
    }

    /**
     * showAd also saves the container, so a later retry uses the container from whichever of the
     * two calls came last.
     */
    @Override
    public void showAd(ViewGroup container) {
        adView = container;
        if (adapter != null) {
            adapter.showAd(container);
        }
    }
}
