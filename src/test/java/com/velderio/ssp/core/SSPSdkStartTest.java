/*
 * Starts SSPSdk against an SSPServerStub and checks three things: the trace reports posted to
 * /report, the log lines under the SSPSdk tag, and the app id and name handed to GDT. One test
 * shows that a platform whose init throws is reported, and that the platforms after it still
 * initialise.
 */
package com.velderio.ssp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qq.e.comm.managers.GDTAdSdk;
import com.velderio.ssp.TestSupport;
import com.velderio.ssp.base.bean.SdkData;
import com.velderio.ssp.stub.SSPServerStub;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import sdk.ad.common.base.config.SdkConfig;

@RunWith(RobolectricTestRunner.class)
public class SSPSdkStartTest {
    /**
     * Assigned in each test, because the tests start it in different ways; it is stopped after
     * each test.
     */
    private SSPServerStub server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets only the SDK name as the app id, plus an app name derived from it.
     */
    private static SdkData platform(String sdkName) {
        SdkData data = new SdkData();
        data.setAppId(sdkName);
        data.setAppName("app-" + sdkName);
        return data;
    }

    /** The traces sent to /report, as "type/count/level" (one request each; order not fixed). */
    private List<String> traces(int count) throws Exception {
        // Waits for the given number of report requests, since they come in separately and in no
        // fixed order.
        List<SSPServerStub.Request> hits = TestSupport.awaitHits(server, "/report", count);
        List<String> traces = new ArrayList<>();
        for (SSPServerStub.Request hit : hits) {
            JSONObject json = new JSONObject(hit.body);
            // Every report must carry the media id as its event tag.
            assertEquals("media-1", json.getString("KEY_EVENT_TAG"));
            traces.add(json.getInt("KEY_EVENT_TYPE") + "/" + json.getInt("KEY_EVENT_COUNT") + "/" + json.getInt("KEY_EVENT_LEVEL"));
        }
        // Sorting the strings fixes their order; for example "1100/1/0" comes before "1101/1/1",
        // and "9/1/2" sorts last because '9' is greater than '1'.
        traces.sort(null);
        return traces;
    }

    /**
     * True when any SSPSdk-tagged log message contains the text.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SSPSdk")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startInitialisesEachConfiguredPlatformAndReportsTraces() throws Exception {
        server = TestSupport.startSdk(platform(SdkData.SDK_TYPE_3), platform(SdkData.SDK_TYPE_1));

        // One 1100 trace at level 0, plus one 1101 trace at level 1 for each of the two configured
        // platforms.
        assertEquals("[1100/1/0, 1101/1/1, 1101/1/1]", traces(3).toString());
        TestSupport.await(() -> logged("INIT_SUCCESS"));
        assertTrue(logged("BAIDU_INIT"));
    }

    @Test
    public void eachStartHandsGdtTheConfigsAppIdAndName() throws Exception {
        server = TestSupport.startSdk(platform(SdkData.SDK_TYPE_2));
        // A second config for the same platform with a different app name, passed to a second
        // start.
        SdkData second = platform(SdkData.SDK_TYPE_2);
        second.setAppName("second-app");
        SSPSdk.start(RuntimeEnvironment.getApplication(), server.baseUrl(), new SdkConfig("media-1", "channel-1").addSdk(second));

        // GDT's status must hold the id and name from the latest start, not the first.
        assertEquals(SdkData.SDK_TYPE_2 + "/second-app",
                GDTAdSdk.getAppStatus().getAPPID() + "/" + GDTAdSdk.getAppStatus().getAPPName());
    }

    @Test
    public void failingInitIsReportedAndTheLoopGoesOn() throws Exception {
        // Started by hand because this test needs its own config, with the extra data cleared.
        server = new SSPServerStub();
        server.start();
        // Without extra init data the ByteDance init throws; Baidu after it must still run.
        SdkConfig config = new SdkConfig("media-1", "channel-1").setExtData(null)
                .addSdk(platform(SdkData.SDK_TYPE_3)).addSdk(platform(SdkData.SDK_TYPE_1));
        SSPSdk.start(RuntimeEnvironment.getApplication(), server.baseUrl(), config);

        // The failed init is reported as 9 beside the traces.
        assertEquals("[1100/1/0, 1101/0/1, 1101/1/1, 9/1/2]", traces(4).toString());
        // The Baidu init still logs after the ByteDance init has failed.
        assertTrue(logged("BAIDU_INIT"));
    }
}
