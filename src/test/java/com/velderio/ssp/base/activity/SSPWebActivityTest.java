/*
 * Tests drive SSPWebActivity under Robolectric: each builds it from an intent that carries a type,
 * a data string and an optional title. Each test then checks through the ShadowWebView what the
 * web view was asked to load. The link tests also feed a page title into the chrome client and
 * send a back key, to check which title is shown and that back walks the web history.
 */
package com.velderio.ssp.base.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SSPWebActivityTest {

    /**
     * The title extra is added only when one is given, so a test can cover the case where the key
     * is absent; setup() runs the whole start-up, so the first load has already been requested
     * when this returns.
     */
    private static SSPWebActivity open(int type, String data, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SSPWebActivity.class)
                .putExtra(SSPWebActivity.TYPE, type).putExtra(SSPWebActivity.DATA, data);
        if (title != null) {
            intent.putExtra(SSPWebActivity.TITLE, title);
        }
        return Robolectric.buildActivity(SSPWebActivity.class, intent).setup().get();
    }

    private static String shownTitle(SSPWebActivity activity) {
        // Reads the text of the second child of the second child of titleLayout, so this depends
        // on the order of views in the title bar and fails if that layout is reordered.
        return ((TextView) ((ViewGroup) activity.titleLayout.getChildAt(1)).getChildAt(1)).getText().toString();
    }

    @Test
    public void linkLoadsTakesThePageTitleAndBackWalksHistory() {
        SSPWebActivity activity = open(SSPWebActivity.T_LINK, "http://example.test/a", null);
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("http://example.test/a", web.getLastLoadedUrl());

        web.getWebChromeClient().onReceivedTitle(activity.webView, "Page A");
        assertEquals("Page A", shownTitle(activity));

        // Two pushed entries give the web view a page to go back to, so the back key is expected
        // to call goBack exactly once.
        web.pushEntryToHistory("http://example.test/a");
        web.pushEntryToHistory("http://example.test/b");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
    }

    @Test
    public void givenTitleIsKeptOverThePageTitle() {
        SSPWebActivity activity = open(SSPWebActivity.T_LINK, "http://example.test/a", "Given");
        shadowOf(activity.webView).getWebChromeClient().onReceivedTitle(activity.webView, "Page A");
        assertEquals("Given", shownTitle(activity));
    }

    @Test
    public void htmlIsLoadedAsData() {
        SSPWebActivity activity = open(SSPWebActivity.T_RICH_TEXT, "<p>hi</p>", null);
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(activity.webView).getLastLoadDataWithBaseURL();
        assertEquals("<p>hi</p>", data.data);
        assertEquals("MIME_TYPE", data.mimeType);
    }

    @Test
    public void assetIsLoadedUnderTheAssetPrefix() {
        SSPWebActivity activity = open(SSPWebActivity.T_ASSETS, "help.html", null);
        assertEquals(SSPWebActivity.ASSETS + "help.html", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
