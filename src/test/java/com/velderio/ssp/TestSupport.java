package com.velderio.ssp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velderio.ssp.base.bean.SdkData;
import com.velderio.ssp.core.SSPSdk;
import com.velderio.ssp.stub.SSPServerStub;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import sdk.ad.common.base.config.SdkConfig;

/**
 * Shared by the tests: the stand-in SSP server, the SDK started against it, and waiting for
 * replies that arrive on the main looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts a stand-in server and the SDK against it, with the given platforms configured. */
    public static SSPServerStub startSdk(SdkData... platforms) throws Exception {
        SSPServerStub server = new SSPServerStub();
        server.start();
        SdkConfig config = new SdkConfig("media-1", "channel-1").setUid("uid-1").setDevId("dev-1");
        for (SdkData platform : platforms) {
            config.addSdk(platform);
        }
        SSPSdk.start(RuntimeEnvironment.getApplication(), server.baseUrl(), config);
        return server;
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the server has seen the given number of requests under the path prefix. */
    public static List<SSPServerStub.Request> awaitHits(SSPServerStub server, String prefix, int count) throws Exception {
        await(() -> server.hits(prefix).size() >= count);
        return server.hits(prefix);
    }

    /**
     * A listener of the given interface that records each call by method name; onStatus and
     * onError add their step or code ("onStatus:3", "onError:1052").
     */
    public static <T> T recorder(Class<T> type, List<String> events) {
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (method.getDeclaringClass() == Object.class) {
                        return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? 0 : type.getName();
                    }
                    events.add(name.equals("onStatus") ? name + ":" + args[2] : name.equals("onError") ? name + ":" + args[0] : name);
                    return null;
                }));
    }

    /** A minimal ad of the SSP itself (or of the platform named by sdkName) for the server to answer with. */
    public static JSONObject ad(SSPServerStub server, String adId, String sdkName) throws Exception {
        JSONObject ad = new JSONObject()
                .put("adId", adId)
                .put("title", "title " + adId)
                .put("desc", "desc " + adId)
                .put("imgUrl", server.baseUrl() + "/img/" + adId + ".png")
                .put("width", 640)
                .put("height", 320)
                .put("clickUrl", server.baseUrl() + "/landing/" + adId)
                .put("showTrackUrls", new org.json.JSONArray().put(server.baseUrl() + "/track/show/" + adId))
                .put("clickTrackUrls", new org.json.JSONArray().put(server.baseUrl() + "/track/click/" + adId));
        if (sdkName != null) {
            ad.put("sdkData", new JSONObject().put("appId", sdkName).put("adUnitId", "unit-" + adId).put("enabled", true));
        }
        return ad;
    }
}
