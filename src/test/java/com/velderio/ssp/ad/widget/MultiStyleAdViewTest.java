/*
 * Shows the SSP's own ads through AdClient and checks the views MultiStyleAdLoader builds. It
 * covers which view class each showType gives, images and texts, the splash countdown, close and
 * dismiss, errors when the image fails, and that show and click tracking URLs are hit once.
 * Callback names go to events through TestSupport.recorder, and time on the main looper is
 * advanced by hand to drive timers.
 */
package com.velderio.ssp.ad.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velderio.ssp.TestSupport;
import com.velderio.ssp.ad.activity.SSPAdDetailsActivity;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.core.AdClient;
import com.velderio.ssp.ad.listener.OnAdLoadListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The SSP's own ads (no sdkData) shown by MultiStyleAdLoader's views through AdClient.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiStyleAdViewTest {
    @Rule
    public final TestSupport.SdkServer server = new TestSupport.SdkServer();
    private final FrameLayout container = TestSupport.hostContainer();
    private final Activity activity = (Activity) container.getContext();
    private final AdClient client = new AdClient(activity);
    private final List<String> events = new ArrayList<>();
    private final OnAdLoadListener listener = TestSupport.recorder(OnAdLoadListener.class, events);

    @After
    public void tearDown() {
        client.release();
    }

    private void addAd(String posId, int showType) throws Exception {
        JSONObject ad = TestSupport.ad(server, posId, null);
        // A negative showType keeps the ad as TestSupport builds it, without setting showType.
        server.addAd(posId, showType < 0 ? ad : ad.put("showType", showType));
    }

    /** Each tracking URL of the ad is hit exactly once, also a while later. */
    private void assertTrackedOnce(String prefix) throws Exception {
        TestSupport.awaitHits(server, prefix, 1);
        Thread.sleep(300);
        // Runs anything that was posted to the main looper during the wait, so a second hit it
        // triggers would be counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.hits(prefix).toString(), 1, server.hits(prefix).size());
    }

    @Test
    public void splashShowsItsImageCountsDownAndDismisses() throws Exception {
        addAd("splash", -1);
        client.requestSplashAd(container, "splash", listener);
        TestSupport.await(() -> events.contains("onAdShow"));

        SplashAdView view = (SplashAdView) container.getChildAt(0);
        assertNotNull(view.imageView.getDrawable());
        // The countdown label is the first child of the splash view's third child.
        TextView countdown = (TextView) ((ViewGroup) view.getChildAt(2)).getChildAt(0);
        assertEquals("(5)跳过", countdown.getText().toString());
        assertTrackedOnce("/track/show/splash");
        // After 1000 ms the label goes from (5) to (4).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("(4)跳过", countdown.getText().toString());
        // 1000 + 3900 = 4900 ms is still short of five seconds; the extra 100 ms reaching 5000 ms
        // brings the dismiss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertTrue(!events.contains("onAdDismiss"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(events.toString(), events.toString().endsWith("onStatus:0, onStatus:2, onAdLoad, onStatus:3, onAdShow, onStatus:5, onAdDismiss]"));
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void clickOnTheSplashCountdownDismissesOnceAndStopsTheTimer() throws Exception {
        addAd("splash", -1);
        client.requestSplashAd(container, "splash", listener);
        TestSupport.await(() -> events.contains("onAdShow"));

        ((SplashAdView) container.getChildAt(0)).getChildAt(2).performClick();
        // A click on the countdown's container dismisses at once.
        assertTrue(events.contains("onAdDismiss"));
        events.clear();
        // Six more seconds, past the five-second countdown, must bring no event, so the timer was
        // stopped and the dismiss is not sent a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("[]", events.toString());
    }

    @Test
    public void splashWhoseImageFailsReportsErrorAndDismisses() throws Exception {
        // The image URL points to a path the server does not serve, so loading the splash image
        // fails.
        server.addAd("broken", TestSupport.ad(server, "broken", null).put("imgUrl", server.baseUrl() + "/missing.png"));
        client.requestSplashAd(container, "broken", listener);
        TestSupport.await(() -> events.contains("onError:1052"));

        // The failure reports 1052, and then the splash is dismissed.
        assertTrue(events.toString(), events.toString().endsWith("onStatus:1, onError:1052, onStatus:5, onAdDismiss]"));
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());
    }

    @Test
    public void bannerViewFollowsShowTypeAndCloses() throws Exception {
        // Indexed by showType: 0 and 2 both give BannerAdView, 1 gives a text banner and 3 an
        // image-and-text banner.
        Class<?>[] expected = {BannerAdView.class, TxtBannerAdView.class, BannerAdView.class, ImgTxtBannerAdView.class};
        for (int showType = 0; showType < expected.length; showType++) {
            String posId = "banner" + showType;
            addAd(posId, showType);
            events.clear();
            client.requestBannerAd(container, posId, listener);
            TestSupport.await(() -> events.contains("onAdShow"));

            BaseAdView view = (BaseAdView) container.getChildAt(0);
            assertEquals(expected[showType], view.getClass());
            if (view instanceof TxtBannerAdView) {
                // The texts come from the ad TestSupport builds for this position, e.g. desc
                // banner1.
                assertEquals("desc " + posId, ((TxtBannerAdView) view).textView.getText().toString());
            } else if (view instanceof ImgTxtBannerAdView) {
                assertEquals("title " + posId, ((ImgTxtBannerAdView) view).title.getText().toString());
                assertNotNull(((ImgTxtBannerAdView) view).image.getDrawable());
            } else {
                assertNotNull(((BannerAdView) view).imageView.getDrawable());
            }
            assertEquals(View.VISIBLE, view.closeButton.getVisibility());
            view.closeButton.performClick();
            // Closing hides the banner and reports dismiss.
            assertEquals(View.GONE, view.getVisibility());
            assertTrue(events.toString(), events.toString().endsWith("onStatus:5, onAdDismiss]"));
            assertTrackedOnce("/track/show/" + posId);
        }
    }

    @Test
    public void bannerWhoseImageFailsReportsErrorAndNoImpression() throws Exception {
        server.addAd("broken", TestSupport.ad(server, "broken", null).put("imgUrl", server.baseUrl() + "/missing.png"));
        client.requestBannerAd(container, "broken", listener);
        TestSupport.await(() -> events.contains("onError:1052"));
        // Waits and idles so that a late impression hit would still be counted before checking
        // that none came.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(events.toString(), !events.contains("onAdShow"));
        // A banner whose image failed keeps its close button invisible.
        assertEquals(View.INVISIBLE, ((BaseAdView) container.getChildAt(0)).closeButton.getVisibility());
        assertEquals(0, server.hits("/track/show/broken").size());
    }

    @Test
    public void interactionDialogShowsAndDismissesOnClose() throws Exception {
        addAd("inter", -1);
        client.requestInteractionAd("inter", listener);
        TestSupport.await(() -> events.contains("onAdShow"));

        // The interaction ad is shown as a DialogFragment added under the tag h.
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("h");
        assertTrue(dialog.getDialog().isShowing());
        InteractionAdView view = (InteractionAdView) dialog.getView();
        assertNotNull(view.imageView.getDrawable());
        view.closeButton.performClick();
        // Lets the dialog's dismissal run on the main looper before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(events.toString(), events.toString().endsWith("onStatus:5, onAdDismiss]"));
        // After dismissal the dialog may be gone or only hidden; either passes.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
        assertTrackedOnce("/track/show/inter");
    }

    @Test
    public void registeredFeedViewReportsShowAndClickOnce() throws Exception {
        addAd("feed", -1);
        final SSPAd[] loaded = new SSPAd[1];
        client.requestFeedAd("feed", new com.velderio.ssp.ad.listener.AdLoadAdapter() {
            @Override
            public void onAdLoad(SSPAd ad) {
                loaded[0] = ad;
            }
        });
        TestSupport.await(() -> loaded[0] != null);

        View feedView = new TextView(activity);
        container.addView(feedView, new FrameLayout.LayoutParams(300, 100));
        client.registerFeedView(feedView, loaded[0], listener);
        // Show is reported only after time passes on the main looper; 600 ms is enough here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(events.toString(), events.contains("onAdShow"));
        feedView.performClick();
        // Two clicks give two onAdClick callbacks, but the click URL is hit only once.
        feedView.performClick();

        assertEquals(2, events.stream().filter("onAdClick"::equals).count());
        assertTrackedOnce("/track/show/feed");
        assertTrackedOnce("/track/click/feed");
        // A click opens SSPAdDetailsActivity with the ad's landing URL.
        assertEquals(server.baseUrl() + "/landing/feed",
                shadowOf(activity).getNextStartedActivity().getStringExtra(SSPAdDetailsActivity.URL));
    }
}
