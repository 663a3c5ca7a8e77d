/*
 * Shows each external page fragment inside a minimal SSPExtActivity subclass and drives its web
 * view through Robolectric shadows. The task page loads its address from the current SdkConfig.
 * The super task and game pages get theirs from the test server and show the refresh bar until one
 * is loaded. Further tests cover the refresh and finish broadcasts, the game page's JavaScript
 * bridge, hand-off of other URL schemes, and the file chooser.
 */
package com.velderio.ssp.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velderio.ssp.R;
import com.velderio.ssp.TestSupport;
import com.velderio.ssp.base.activity.SSPExtActivity;
import com.velderio.ssp.base.bean.SdkInfo;
import com.velderio.ssp.base.fragment.SSPExtFragment;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import sdk.ad.common.base.config.SdkConfig;

@RunWith(RobolectricTestRunner.class)
public class SSPExtPagesTest {

    /** A host app's screen: shows the page handed to it. */
    public static class HostActivity extends SSPExtActivity {
        /**
         * Static because Robolectric constructs the activity itself; show sets it just before each
         * build, overwriting the page from any earlier test.
         */
        static SSPExtFragment page;

        @Override
        public void initContent() {
            // Assigns the inherited fragment field the page that show stored.
            fragment = page;
        }
    }

    @Rule
    public final TestSupport.SdkServer server = new TestSupport.SdkServer();

    /**
     * Stores the page and then builds and sets up the host, so the fragment's view and web view
     * exist when this returns.
     */
    private static <T extends SSPExtFragment> T show(T page) {
        HostActivity.page = page;
        Robolectric.buildActivity(HostActivity.class).setup();
        return page;
    }

    private static ShadowWebView web(SSPExtFragment page) {
        return shadowOf(page.webView);
    }

    private static boolean barShown(SSPExtFragment page) {
        // The refresh layout's visibility is what these tests take as the error bar being shown.
        return page.refreshLayout.getVisibility() == View.VISIBLE;
    }

    @Test
    public void taskPageLoadsTheConfiguredAddressAndRefreshesAfterAFailedLoad() {
        // The task page reads its address from the current config's channel URL.
        SdkConfig.setCurrent(new SdkConfig("media-1", "channel-1").setUrl(SdkInfo.KEY_CHANNEL, "http://example.test/task"));
        SSPTaskFragment page = show(new SSPTaskFragment());
        assertEquals("http://example.test/task", web(page).getLastLoadedUrl());

        // A host lookup error must show the bar with the error description as its message.
        web(page).getWebViewClient().onReceivedError(page.webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup failed", "http://example.test/task");
        assertTrue(barShown(page));
        assertEquals("host lookup failed", page.msgView.getText().toString());

        // Loading a blank page first means the next check can only pass if the refresh click
        // reloads the task address.
        page.webView.loadUrl("about:blank");
        page.getView().findViewById(R.id.ssp_refresh).performClick();
        assertEquals("http://example.test/task", web(page).getLastLoadedUrl());
        // Once a load starts and then finishes, the bar must be hidden again.
        web(page).getWebViewClient().onPageStarted(page.webView, "http://example.test/task", null);
        web(page).getWebViewClient().onPageFinished(page.webView, "http://example.test/task");
        assertEquals(View.GONE, page.refreshLayout.getVisibility());
    }

    @Test
    public void superTaskPageLoadsTheServersAddressReloadsOnTheRefreshBroadcastAndFinishesOnTheFinishOne() throws Exception {
        SSPSuperTaskFragment page = show(new SSPSuperTaskFragment());
        // Waits for the bar; by then the page has posted to /supertask with the media id under
        // KEY_MEDIA_ID.
        TestSupport.await(() -> barShown(page));
        assertEquals("media-1", new JSONObject(server.hits("/supertask").get(0).body).getString("KEY_MEDIA_ID"));

        // The address is set only after the first load attempt, so loading it here proves the
        // refresh broadcast caused a new request.
        server.setSuperTaskUrl("http://example.test/super");
        LocalBroadcastManager.getInstance(page.getActivity()).sendBroadcast(new Intent(SSPExtFragment.ACTION_REFRESH));
        TestSupport.await(() -> "http://example.test/super".equals(web(page).getLastLoadedUrl()));
        web(page).getWebViewClient().onPageFinished(page.webView, "http://example.test/super");
        assertEquals(View.GONE, page.refreshLayout.getVisibility());
        // The synchronous send delivers at once, so isFinishing can be checked straight after.
        LocalBroadcastManager.getInstance(page.getActivity()).sendBroadcastSync(new Intent(SSPExtFragment.ACTION_FINISH));
        assertTrue(page.getActivity().isFinishing());
    }

    @Test
    public void gamePageLoadsTheServersAddressOnRefreshAndItsBridgeAnswersCheckInstall() throws Exception {
        SSPGameFragment page = show(new SSPGameFragment());
        TestSupport.await(() -> barShown(page));

        server.setGameUrl("http://example.test/game");
        // A click on the refresh button asks the server again and gets the newly set game address.
        page.getView().findViewById(R.id.ssp_refresh).performClick();
        TestSupport.await(() -> "http://example.test/game".equals(web(page).getLastLoadedUrl()));
        assertEquals(View.GONE, page.refreshLayout.getVisibility());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // The bridge is registered on the web view under the name GAME_BRIDGE_NAME.
        SSPGameFragment.GameBridge bridge = (SSPGameFragment.GameBridge) web(page).getJavascriptInterface("GAME_BRIDGE_NAME");
        // CheckInstall answers by loading a javascript URL that passes 1 for an installed package
        // and 0 for a missing one; the test waits because the answer may be posted.
        bridge.CheckInstall("com.example.installed");
        TestSupport.await(() -> "javascript:CheckInstall_Return(1)".equals(web(page).getLastLoadedUrl()));
        bridge.CheckInstall("com.example.missing");
        TestSupport.await(() -> "javascript:CheckInstall_Return(0)".equals(web(page).getLastLoadedUrl()));
    }

    @Test
    public void gamePageSendsOtherSchemesToAnAppAndHandsTheChosenImageBack() throws Exception {
        SSPGameFragment page = show(new SSPGameFragment());
        // With a wallet viewer installed, the page must claim the URL and start that app for the
        // URI.
        TestSupport.installViewer("wallet");
        assertTrue(web(page).getWebViewClient().shouldOverrideUrlLoading(page.webView, "wallet://pay"));
        ShadowActivity host = shadowOf(page.getActivity());
        assertEquals(Uri.parse("wallet://pay"), host.getNextStartedActivity().getData());

        Uri[][] chosen = new Uri[1][];
        // The callback records the URIs it is given; the page answers the chooser request by
        // starting an ACTION_CHOOSER intent.
        web(page).getWebChromeClient().onShowFileChooser(page.webView, uris -> chosen[0] = uris, null);
        Intent chooser = host.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Returning RESULT_OK with one image URI must reach the callback as a one-element array.
        host.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://images/1")));
        assertArrayEquals(new Uri[]{Uri.parse("content://images/1")}, chosen[0]);
    }
}
