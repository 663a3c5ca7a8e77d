/*
 * Hosts one splash ad end to end. onCreate starts SSPServerStub and registers one ad for the
 * "splash-pos" slot, with its image, landing and show-tracking URLs all built on that server's
 * base URL. It then starts SSPSdk against the same URL and asks AdClient for a splash ad inside a
 * bare FrameLayout. Each listener callback is printed through print, and onDestroy stops the
 * server. SplashExample drives this activity and polls container until a child view appears.
 */
package com.velderio.ssp.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.velderio.ssp.ad.bean.NextAdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.core.AdClient;
import com.velderio.ssp.ad.listener.AdLoadAdapter;
import com.velderio.ssp.core.SSPSdk;
import com.velderio.ssp.stub.SSPServerStub;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.ad.common.base.config.SdkConfig;

/**
 * 示例宿主：启动替身 SSP 服务器，启动 SDK，请求一个开屏广告放入容器，并打印每个回调
 */
public class SplashExampleActivity extends Activity {
    /**
     * Created with the activity, so onCreate and onDestroy act on the same server.
     */
    final SSPServerStub server = new SSPServerStub();
    FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        try {
            server.start();
            // Read after start; the ad's URLs below are built from it, so every request the ad
            // makes goes back to this server.
            String base = server.baseUrl();
            server.addAd("splash-pos", new JSONObject()
                    .put("adId", "splash-1")
                    .put("imgUrl", base + "/img/splash-1.png")
                    .put("width", 1080)
                    .put("height", 1920)
                    .put("clickUrl", base + "/landing/splash-1")
                    .put("showTrackUrls", new JSONArray().put(base + "/track/show/splash-1")));
        } catch (Exception e) {
            // Any failure while starting the server or registering the ad ends onCreate here,
            // before the SDK is started or an ad is requested.
            throw new IllegalStateException(e);
        }
        // The SDK gets the base URL of the server that now holds the registered ad.
        SSPSdk.start(this, server.baseUrl(), new SdkConfig("media-demo", "channel-demo"));
        // The slot id matches the one registered above; the ad's view is placed in container.
        new AdClient(this).requestSplashAd(container, "splash-pos", new AdLoadAdapter() {
            @Override
            public void onNext(NextAdInfo nextAdInfo) {
                print("onNext");
            }

            @Override
            public void onStatus(int from, int preStep, int curStep, String msg) {
                print("onStatus from=" + from + " step " + preStep + "->" + curStep);
            }

            @Override
            public void onAdLoad(SSPAd ad) {
                print("onAdLoad " + ad.getAdId());
            }

            @Override
            public void onAdShow(SSPAd ad) {
                print("onAdShow " + ad.getAdId());
            }

            @Override
            public void onAdClick(SSPAd ad) {
                print("onAdClick " + ad.getAdId());
            }

            @Override
            public void onAdDismiss(SSPAd ad) {
                print("onAdDismiss " + ad.getAdId());
            }

            @Override
            public void onError(int code, String msg) {
                print("onError " + code + " " + msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        server.stop();
        super.onDestroy();
    }

    /**
     * SplashExample also prints its final summary through this.
     */
    static void print(String line) {
        System.out.println("[example] " + line);
    }
}
