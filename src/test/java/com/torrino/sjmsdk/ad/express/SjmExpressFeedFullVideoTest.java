/*
 * Robolectric tests for the two express fronts. They cover SjmExpressFeedFullVideo's fallback
 * load, its errors and rendering of a loaded ad, and SjmExpressFullVideoFeed rendering into a host
 * container and forwarding exposure and clicks. Config goes to SjmSdk.init as an
 * ExpressFullVideoFeed list under block-1. Listener calls are logged as strings in order, and the
 * ads the feed listener delivers are kept for rendering.
 */
package com.torrino.sjmsdk.ad.express;

import static com.velderio.ssp.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.torrino.sjmsdk.SjmSdk;
import com.velderio.ssp.TestSupport;
import com.torrino.sjmsdk.ad.SjmAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The two express fronts: SjmExpressFeedFullVideo and SjmExpressFullVideoFeed. */
@RunWith(RobolectricTestRunner.class)
public class SjmExpressFeedFullVideoTest {
    private final FrameLayout container = TestSupport.hostContainer();
    private final Activity activity = (Activity) container.getContext();
    private final List<String> events = new ArrayList<>();
    /**
     * Filled by onSjmFeedFullVideoLoad so the test can render the first delivered ad.
     */
    private final List<SjmExpressFeedFullVideoAd> ads = new ArrayList<>();

    private final SjmExpressFeedFullVideoListener feedListener = new SjmExpressFeedFullVideoListener() {
        public void onSjmFeedFullVideoLoad(List<SjmExpressFeedFullVideoAd> list) {
            events.add("load " + list.size());
            ads.addAll(list);
        }

        public void onSjmAdError(SjmAdError error) { events.add("error " + error.getErrorCode()); }
    };

    private static void config(String entries) {
        SjmSdk.init(null, "{\"block-1\": {\"ExpressFullVideoFeed\": [" + entries + "]}}");
    }

    /** After the failing entry the GDT entry loads the asked count, handed over in one call. */
    @Test
    public void feedFullVideoRetriesAndDeliversAds() throws Exception {
        // The ks entry, with its empty adID, is the failing one; the gdt entry with f-1 then
        // serves the request.
        config("{\"adID\": \"\", \"platform\": \"ks\", \"initKs\": 1}, {\"adID\": \"f-1\", \"platform\": \"gdt\"}");
        // Asks for two ads; a single "load 2" event shows both arrive in one call.
        new SjmExpressFeedFullVideo(activity, "block-1", feedListener).loadAd(2);
        await(() -> !events.isEmpty());
        assertEquals("[load 2]", events.toString());
        ads.get(0).render(container);
        // The host activity is already set up, so rendering into its container attaches the ad's
        // express view to a window.
        assertTrue(ads.get(0).getExpressAdView().isAttachedToWindow());
    }

    /** Every entry failed: one error and no reload; no config: 999999. */
    @Test
    public void feedFullVideoErrors() throws Exception {
        config("{\"adID\": \"\", \"platform\": \"gdt\"}");
        new SjmExpressFeedFullVideo(activity, "block-1", feedListener).loadAd();
        await(() -> !events.isEmpty());
        // The sleep and idle after the first event let a reload or second error show up, so the
        // assertion proves there is neither.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[error 4001]", events.toString());

        events.clear();
        // The constructor alone reports 999999 for an unknown block; no loadAd call is needed.
        new SjmExpressFeedFullVideo(activity, "no-such-block", feedListener);
        assertEquals("[error 999999]", events.toString());
    }

    @Test
    public void fullVideoFeedRendersIntoContainerAndReports() throws Exception {
        // A single GDT2 entry; the container given to the constructor receives the rendered view,
        // and its first child takes the click.
        config("{\"adID\": \"v-1\", \"platform\": \"GDT2\"}");
        new SjmExpressFullVideoFeed(activity, "block-1", container, null, new SjmExpressFullVideoFeedListener() {
            public void onADClicked() { events.add("click"); }
            public void onADExposed() { events.add("exposed"); }
            public void onAdShow() { events.add("show"); }
            public void onSjmAdError(SjmAdError error) { events.add("error " + error.getErrorCode()); }
        }).loadAd();
        await(() -> events.contains("exposed"));
        assertEquals("[show, exposed]", events.toString());
        // performClick runs synchronously, so the click event is recorded without another await.
        container.getChildAt(0).performClick();
        assertEquals("[show, exposed, click]", events.toString());
    }
}
