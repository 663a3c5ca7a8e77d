package com.torrino.sjmsdk.b;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.ViewGroup;

import com.torrino.sjmsdk.a.b.a_2;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the splash front and of every splash adapter.
 */
public abstract class k {

    private static final int PERMISSION_REQUEST_CODE = 1024;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    private final Activity activity;
    protected SjmSplashAdListener adListener;
    /**
     * The front's block id, or the adapter's own platform ad id.
     */
    protected String posId;
    protected int fetchTimeOut;
    /**
     * Platform key and front block id, set by setPlatAndId.
     */
    protected String plat;
    protected String blockId;

    /**
     * Gets the load failure while isAdLoading is set, so the front can retry.
     */
    public a_2.a_3 adapterListener;
    public boolean isAdLoading;
    public boolean clickSwitchValue;
    public int clickDelayValue;
    public int clickDurationValue;
    public int clickStyleValue;
    public boolean confirm_dialog;

    public k(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
        this.activity = activity;
        this.adListener = adListener;
        this.posId = posId;
        this.fetchTimeOut = fetchTimeOut;
    }

    protected Activity getActivity() {
        return activity;
    }

    public SjmSplashAdListener getAdListener() {
        return adListener;
    }

    public void setPlatAndId(String plat, String blockId) {
        this.plat = plat;
        this.blockId = blockId;
    }

    /**
     * A failure while loading goes to adapterListener, which may retry with another entry; any
     * other error goes to the caller's listener.
     */
    protected void onSjmAdError(SjmAdError error) {
        if (isAdLoading && adapterListener != null) {
            isAdLoading = false;
            adapterListener.onAdLoadFail(posId, plat, error);
        } else if (adListener != null) {
            adListener.onSjmAdError(error);
        }
    }

    /**
     * Asks for the permissions the platforms read that are not yet granted.
     *
     * @return true when all of them are granted
     */
    public boolean checkAndRequestPermission() {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        activity.requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return false;
    }

    /**
     * Reads the result of the request made by checkAndRequestPermission.
     */
    public boolean hasAllPermissionsGranted(int requestCode, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public abstract void fetchAdOnly();

    public abstract void fetchAndShowIn(ViewGroup container);

    public abstract void showAd(ViewGroup container);
}
