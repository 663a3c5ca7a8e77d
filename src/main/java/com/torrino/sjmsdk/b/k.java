package com.torrino.sjmsdk.b;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the splash front and of every splash adapter.
 */
public abstract class k extends a {

    private static final int PERMISSION_REQUEST_CODE = 1024;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    protected SjmSplashAdListener adListener;
    protected int fetchTimeOut;

    public boolean clickSwitchValue;
    public int clickDelayValue;
    public int clickDurationValue;
    public int clickStyleValue;

    public k(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, posId);
        this.adListener = adListener;
        this.fetchTimeOut = fetchTimeOut;
    }

    public SjmSplashAdListener getAdListener() {
        return adListener;
    }

    @Override
    protected void onListenerError(SjmAdError error) {
        if (adListener != null) {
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
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        getActivity().requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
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
