package com.velderio.ssp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.FrameLayout;

import com.velderio.ssp.base.bean.SdkData;
import com.velderio.ssp.core.SSPSdk;
import com.velderio.ssp.stub.SSPServerStub;

import org.json.JSONObject;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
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
        return startSdk(new SSPServerStub(), platforms);
    }

    private static SSPServerStub startSdk(SSPServerStub server, SdkData... platforms) throws Exception {
        server.start();
        SdkConfig config = new SdkConfig("media-1", "channel-1").setUid("uid-1").setDevId("dev-1");
        for (SdkData platform : platforms) {
            config.addSdk(platform);
        }
        SSPSdk.start(RuntimeEnvironment.getApplication(), server.baseUrl(), config);
        return server;
    }

    /** As a @Rule: a stand-in server with the SDK started against it before each test, stopped after it. */
    public static class SdkServer extends SSPServerStub implements TestRule {
        @Override
        public Statement apply(Statement test, Description description) {
            return new Statement() {
                @Override
                public void evaluate() throws Throwable {
                    startSdk(SdkServer.this);
                    try {
                        test.evaluate();
                    } finally {
                        stop();
                    }
                }
            };
        }
    }

    /** The content of a new host activity: an empty FrameLayout (the activity is its context). */
    public static FrameLayout hostContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        return container;
    }

    /** Installs an outside app whose activity opens ACTION_VIEW links of the given scheme. */
    public static void installViewer(String scheme) throws Exception {
        ComponentName viewer = new ComponentName("com.example." + scheme, "com.example." + scheme + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(scheme);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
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
