package com.torrino.sjmsdk.b;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the splash front and of every splash adapter.
 */
public abstract class SjmBaseSplashAd extends SjmBaseAd {

    private static final int PERMISSION_REQUEST_CODE = 1024;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    protected SjmSplashAdListener adListener;
    protected int fetchTimeOut;

    public boolean clickSwitchValue;
    public int clickDelayValue;
    public int clickDurationValue;
    public int clickStyleValue;

    /** For the adapters whose platform hands over a view: where it goes, and the loaded view. */
    private ViewGroup container;
    private View splashView;

    public SjmBaseSplashAd(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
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

    public void fetchAdOnly() {
        fetchAndShowIn(null);
    }

    public void fetchAndShowIn(ViewGroup container) {
        this.container = container;
        splashView = null;
        loadSplashView();
    }

    /**
     * Shows the loaded ad, or the ad once it has loaded.
     */
    public void showAd(ViewGroup container) {
        this.container = container;
        if (splashView != null) {
            showSplashView();
        }
    }

    /**
     * Loads the platform's ad and hands its view to onSplashViewLoaded. Only adapters that keep
     * fetchAdOnly, fetchAndShowIn and showAd above load this way.
     */
    protected void loadSplashView() {
    }

    protected void onSplashViewLoaded(View view) {
        isAdLoading = false;
        splashView = view;
        if (adListener != null) {
            adListener.onSjmAdLoaded();
        }
        showSplashView();
    }

    /**
     * Puts the loaded view into the container, when there is one.
     *
     * @return true when it did
     */
    protected boolean showSplashView() {
        if (container == null) {
            return false;
        }
        container.removeAllViews();
        container.addView(splashView);
        return true;
    }
}
