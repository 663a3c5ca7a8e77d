/*
 * Robolectric tests of SjmSplashAd against splash configs passed straight to SjmSdk.init. A
 * failing first entry falls back to the next one, whose splash shows in the host container and
 * forwards clicks. Entries that all fail, or an unknown block, yield a single error. Listener
 * callbacks are recorded as strings in call order, so each assertion checks both which callbacks
 * ran and their sequence.
 */
package com.torrino.sjmsdk.ad;

import static com.velderio.ssp.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.torrino.sjmsdk.SjmSdk;
import com.velderio.ssp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SjmSplashAdTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own activity, container
     * and event list.
     */
    private final FrameLayout container = TestSupport.hostContainer();
    private final Activity activity = (Activity) container.getContext();
    private final List<String> events = new ArrayList<>();

    private final SjmSplashAdListener listener = new SjmSplashAdListener() {
        public void onSjmAdLoaded() { events.add("loaded"); }
        public void onSjmAdShow() { events.add("show"); }
        public void onSjmAdTickOver() { events.add("tick"); }
        public void onSjmAdClicked() { events.add("click"); }
        public void onSjmAdDismissed() { events.add("dismissed"); }
        public void onSjmAdError(SjmAdError error) { events.add("error " + error.getErrorCode()); }
        public void onSjmAdLoadTimeOut() { events.add("timeout"); }
    };

    /**
     * Wraps comma-joined entry objects, each with adID and platform, in one SplashAD list under
     * block-1.
     */
    private static void config(String entries) {
        SjmSdk.init(null, "{\"block-1\": {\"SplashAD\": [" + entries + "]}}");
    }

    /** The failing TT entry is retried once with the next entry, whose GDT splash shows in the container. */
    @Test
    public void failedEntryFallsBackToGdtSplashInContainer() throws Exception {
        // The TT entry, with its empty adID, is the failing one; the gdt entry with g-1 is the one
        // expected to show.
        config("{\"adID\": \"\", \"platform\": \"TT\"}, {\"adID\": \"g-1\", \"platform\": \"gdt\"}");
        new SjmSplashAd(activity, listener, "block-1", 3000).fetchAndShowIn(container);
        await(() -> events.contains("show"));
        assertEquals("[loaded, show]", events.toString());
        assertEquals(1, container.getChildCount());
        // The click is recorded third, after loaded and show, so it sits at index 2.
        container.getChildAt(0).performClick();
        assertEquals("click", events.get(2));
    }

    /** Every entry failed: the platform's error, once; no config at all: 999999 at once. */
    @Test
    public void errorsWhenEntriesFailOrConfigMissing() throws Exception {
        config("{\"adID\": \"\", \"platform\": \"gdt\"}, {\"adID\": \"\", \"platform\": \"yx\"}");
        new SjmSplashAd(activity, listener, "block-1", 3000).fetchAndShowIn(container);
        // The sleep and idle after the first event give a second error time to arrive, so the
        // equality check proves it came only once.
        await(() -> !events.isEmpty());
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[error 4001]", events.toString());
        assertEquals(0, container.getChildCount());

        events.clear();
        // The constructor alone reports 999999 for an unknown block, synchronously and before any
        // fetch.
        new SjmSplashAd(activity, listener, "no-such-block", 3000);
        assertEquals("[error 999999]", events.toString());
    }
}
