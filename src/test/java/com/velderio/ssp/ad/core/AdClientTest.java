/*
 * Exercises AdClient's request methods against the local SdkServer for every platform and format
 * in CASES. It also covers feed view registration, the confirm dialog after a click, fallback to
 * the server's next ad, and errors. A Recorder serves as both listener types, storing each
 * callback as a word in events and each onStatus call as "from,preStep,curStep" in statuses. Tests
 * compare the words with the case's expected string and use steps() to rebuild the expected status
 * list from those words. The server's hit log supplies the request body and the show and click
 * tracking hits.
 */
package com.velderio.ssp.ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsNativeAd;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.velderio.ssp.R;
import com.velderio.ssp.TestSupport;
import com.velderio.ssp.ad.activity.SSPRewardVideoActivity;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.NextAdInfo;
import com.velderio.ssp.ad.bean.SSPAd;
import com.velderio.ssp.ad.listener.OnAdLoadListener;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.bean.SdkData;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import sdk.core.impl.common.dialog.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class AdClientTest {
    /**
     * Platform SDK name (null: the SSP's own ad), AdType, what the listener hears besides onStatus.
     * The SSP's own splash, interaction, banner and feed are in MultiStyleAdViewTest. Kuaishou (8)
     * and Vivo (5) stand for the loaders that load nothing themselves: their loads fall through to
     * AdLoader, which answers 1051 (or fail), as the SSP's own loader does for express formats.
     */
    private static final String[][] CASES = {
            {null, "RewordVideo", "load"},
            {null, "Express", "error 1051"},
            {"SDK_TYPE_3", "Splash", "load show click"},
            {"SDK_TYPE_3", "Interaction", "load show click"},
            {"SDK_TYPE_3", "Banner", "load show click"},
            {"SDK_TYPE_3", "Feed", "load show click"},
            {"SDK_TYPE_3", "RewordVideo", "load play complete reward close"},
            {"SDK_TYPE_3", "Express", "load show click"},
            {"SDK_TYPE_3", "ExpressDrawFeed", "load show click"},
            {"SDK_TYPE_3", "FullScreenVideo", "load show dismiss"},
            {"SDK_TYPE_2", "Splash", "load show click"},
            {"SDK_TYPE_2", "Interaction", "load show click"},
            {"SDK_TYPE_2", "Banner", "load show click"},
            {"SDK_TYPE_2", "RewordVideo", "load play reward complete close"},
            {"SDK_TYPE_2", "Express", "load show click"},
            {"SDK_TYPE_1", "Splash", "load show click"},
            {"SDK_TYPE_1", "Interaction", "load show click"},
            {"SDK_TYPE_1", "Banner", "load show click"},
            {"SDK_TYPE_1", "Feed", "load show click"},
            {"SDK_TYPE_1", "RewordVideo", "load play complete reward close"},
            {"SDK_TYPE_1", "FullScreenVideo", "load show dismiss"},
            {"SDK_TYPE_8", "Feed", "error 1051"},
            {"SDK_TYPE_5", "RewordVideo", "fail"},
    };

    @Rule
    public final TestSupport.SdkServer server = new TestSupport.SdkServer();
    /**
     * The host container lives in an activity from TestSupport, and the client and click targets
     * below all use that activity.
     */
    private final FrameLayout container = TestSupport.hostContainer();
    private final Activity activity = (Activity) container.getContext();
    private final AdClient client = new AdClient(activity);

    /**
     * Implements both listener interfaces so the same object can go to every request method;
     * callbacks not checked here are left empty.
     */
    static class Recorder implements OnAdLoadListener, RewardVideoAdCallback {
        final List<String> statuses = new ArrayList<>();
        final List<String> events = new ArrayList<>();
        /**
         * The last error or failure message, compared with the server's text.
         */
        String message;
        /**
         * The ad from the last load; its view is later shown, registered or clicked.
         */
        SSPAd ad;

        String events() {
            return String.join(" ", events);
        }

        public void onNext(NextAdInfo info) {
        }

        public void onStatus(int from, int preStep, int curStep, String msg) {
            statuses.add(from + "," + preStep + "," + curStep);
        }

        public void onAdLoad(SSPAd ad) {
            this.ad = ad;
            events.add("load");
        }

        public void onError(int code, String msg) {
            message = msg;
            events.add("error " + code);
        }

        public void onAdClick(SSPAd ad) {
            events.add("click");
        }

        public void onAdShow(SSPAd ad) {
            events.add("show");
        }

        public void onAdDismiss(SSPAd ad) {
            events.add("dismiss");
        }

        public void onStartInstall(String adId) {
        }

        public void onInstallCompleted(String adId) {
        }

        public void onStartDownload(String adId) {
        }

        public void onDownloadCompleted(String adId) {
        }

        public void startPlayRewardVideo() {
            events.add("play");
        }

        public void playRewardVideoAQuarter() {
        }

        public void playRewardVideoHalf() {
        }

        public void playRewardVideoThreeQuarters() {
        }

        public void playRewardVideoCompleted(int duration) {
            events.add("complete");
        }

        public void rewardVideoClosed() {
            events.add("close");
        }

        /**
         * Reward clicks and onAdClick both record click, so one STEPS entry covers both.
         */
        public void rewardVideoClick() {
            events.add("click");
        }

        public void rewardVideoButtonClick() {
        }

        public void onReward(int duration) {
            events.add("reward");
        }

        public void loadRewardVideoSuc() {
        }

        public void loadRewardVideoFail(int what, int extra) {
        }

        /**
         * Reward loads are recorded as load and keep the ad, just like other formats, so all cases
         * can share their expected strings.
         */
        public void loadRewardAdSuc(SSPAd ad) {
            onAdLoad(ad);
        }

        public void loadRewardAdFail(String msg) {
            message = msg;
            events.add("fail");
        }
    }

    private void request(AdType type, String posId, Recorder r) {
        // Splash and banner requests take the container to show into. Every type without its own
        // case, FullScreenVideo among them, goes to requestFullScreenVideoAd.
        switch (type) {
            case Splash: client.requestSplashAd(container, posId, r); break;
            case Interaction: client.requestInteractionAd(posId, r); break;
            case Banner: client.requestBannerAd(container, posId, r); break;
            case Feed: client.requestFeedAd(posId, r); break;
            case RewordVideo: client.requestRewardAd(posId, r); break;
            case Express: client.requestExpressAd(posId, r); break;
            case ExpressDrawFeed: client.requestExpressDrawFeedAd(posId, r); break;
            default: client.requestFullScreenVideoAd(posId, r); break;
        }
    }

    /** Waits, letting time pass on the main looper, until the listener has heard these events first. */
    private static void awaitEvents(Recorder r, String events) throws Exception {
        try {
            TestSupport.await(() -> {
                // Each poll advances the main looper by 100 ms, so posted timers and callbacks run
                // while waiting.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // A prefix match: later events may follow without failing the wait.
                return r.events().startsWith(events);
            });
        } catch (AssertionError e) {
            // On timeout, the equality check reports the expected words against the actual ones
            // instead of a bare timeout.
            assertEquals(events, r.events());
        }
    }

    /** What the user clicks: the ad's own view, else the top view over the content. */
    private View clickTarget(Recorder r) {
        // The ad's own view counts only when attached to a window; otherwise a shown dialog
        // fragment's view is used, then the topmost view over the content.
        if (r.ad.getView() != null && r.ad.getView().isAttachedToWindow()) {
            return r.ad.getView();
        }
        if (activity.getFragmentManager().getFragments().size() > 0) {
            return activity.getFragmentManager().getFragments().get(0).getView();
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        // When the topmost view is the host container itself, its first child, the shown ad,
        // receives the click.
        return top == container ? container.getChildAt(0) : top;
    }

    /** The onStatus step (1 to 6) each listener event comes with; the reward itself has none. */
    private static final String[] STEPS = {"error fail", "load", "show play", "click", "dismiss close", "complete"};

    /**
     * Builds the expected onStatus list: the request's 2,0,2, the platform's 4,tag,0, then
     * 4,tag,step for each event whose first word appears in STEPS, using the position plus one.
     * For a platform with tag 3 and events "load show click", that gives 2,0,2 4,3,0 4,3,2 4,3,3
     * 4,3,4; the reward event matches no entry and adds nothing.
     */
    private static String steps(String platform, Recorder r) {
        int tag = SdkData.getSdkTypeCode(platform);
        StringBuilder steps = new StringBuilder("2,0,2 4," + tag + ",0");
        for (String event : r.events) {
            for (int step = 0; step < STEPS.length; step++) {
                // split keeps only the first word, so "error 1051" is looked up as error; contains
                // matches within an entry, so fail finds "error fail".
                if (STEPS[step].contains(event.split(" ")[0])) {
                    steps.append(" 4,").append(tag).append(',').append(step + 1);
                }
            }
        }
        return steps.toString();
    }

    @Test
    public void eachPlatformAdReachesTheListener() throws Exception {
        for (String[] c : CASES) {
            // String concatenation turns a null platform into the text null, so the SSP's own
            // reward case uses the position null-RewordVideo.
            String adId = c[0] + "-" + c[1];
            AdType type = AdType.valueOf(c[1]);
            server.addAd(adId, TestSupport.ad(server, adId, c[0]));
            Recorder r = new Recorder();
            request(type, adId, r);
            String expected = c[2];
            // Cases that load are first awaited only up to load; error and fail cases arrive in
            // one go and are awaited whole.
            awaitEvents(r, expected.startsWith("load") ? "load" : expected);
            if (expected.contains("show")) {
                View view = r.ad.getView();
                // A feed ad brings no view of its own, so a fresh FrameLayout is added and
                // registered to report show and click.
                if (type == AdType.Feed) {
                    view = new FrameLayout(activity);
                    container.addView(view);
                    client.registerFeedView(view, r.ad, r);
                } else if (view != null && view.getParent() == null && container.getChildCount() == 0) {
                    container.addView(view);
                }
                // Show must come before the click, so the click waits for every expected word
                // except click.
                awaitEvents(r, expected.replace(" click", ""));
                if (expected.endsWith("click")) {
                    clickTarget(r).performClick();
                }
            }
            awaitEvents(r, expected);
            assertEquals(adId, expected, r.events());
            assertEquals(adId, steps(c[0], r), String.join(" ", r.statuses));
            JSONObject body = new JSONObject(server.hits("/ad").get(server.hits("/ad").size() - 1).body);
            // The last /ad request must carry the position, the format's name and the media id;
            // concatenated, they read e.g. null-ExpressExpressmedia-1.
            assertEquals(adId + type + "media-1", body.getString("posId") + body.getString("adType") + body.getString("KEY_MEDIA_ID"));
            if (expected.contains("show") || expected.contains("play")) {
                TestSupport.awaitHits(server, "/track/show/" + adId, 1);
            }
            if (expected.contains("click")) {
                TestSupport.awaitHits(server, "/track/click/" + adId, 1);
            }
            if (c[0] == null && type == AdType.RewordVideo) {
                assertEquals(SSPRewardVideoActivity.class.getName(),
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
            // Cleanup between cases empties the container, removes every content child after the
            // first and dismisses dialog fragments, so the next case's clickTarget finds its own
            // views.
            container.removeAllViews();
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.removeViews(1, content.getChildCount() - 1);
            for (Fragment f : activity.getFragmentManager().getFragments()) {
                ((DialogFragment) f).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Kuaishou, Mimo and Vivo load nothing themselves: a feed ad that carries the platform's ad
     * registers the host's view with it (for Vivo, the host's container with its id in the view).
     */
    @Test
    public void platformFeedViewsReportShowAndClick() throws Exception {
        // Each case pairs a platform's appId with a native ad object of that platform and the
        // words expected from one click on the view; the third case reports show only.
        Object[][] cases = {{"SDK_TYPE_8", new KsNativeAd(), "show click"}, {"SDK_TYPE_4", new NativeAd(), "show click"},
                {"SDK_TYPE_5", new NativeResponse(), "show"}};
        for (Object[] c : cases) {
            SdkData sdkData = new SdkData();
            sdkData.setAppId((String) c[0]);
            AdInfo adInfo = new AdInfo();
            adInfo.setSdkData(sdkData);
            // The extra data is the platform object that the feed registration hands the view to.
            adInfo.setExtraData(c[1]);
            Recorder r = new Recorder();
            FrameLayout view = new FrameLayout(activity);
            VivoNativeAdContainer vivoContainer = new VivoNativeAdContainer(activity);
            vivoContainer.setId(R.id.vivo_native_ad_container);
            view.addView(vivoContainer);
            container.addView(view);
            client.registerFeedView(view, adInfo.toSSPAd(), r);
            view.performClick();
            awaitEvents(r, (String) c[2]);
            int tag = SdkData.getSdkTypeCode((String) c[0]);
            // No request ran, so the statuses hold only 4,tag,3 for show and 4,tag,4 for click,
            // without the 2,0,2 and load entries of a request.
            assertEquals(c[0] + r.events(), c[2].equals("show") ? "4," + tag + ",3" : "4," + tag + ",3 4," + tag + ",4",
                    String.join(" ", r.statuses));
            container.removeAllViews();
        }
    }

    /** A click on a GDT splash or banner asks before a download; either button of the dialog closes it. */
    @Test
    public void gdtAdClickShowsTheDownloadConfirmDialog() throws Exception {
        // Splash presses the download button and banner the cancel button, found by their string
        // resources' text; both must close the dialog.
        String[][] cases = {{"Splash", activity.getString(R.string.ssp_download_now)}, {"Banner", activity.getString(R.string.ssp_cancel)}};
        for (String[] c : cases) {
            String adId = "gdt-confirm-" + c[0];
            server.addAd(adId, TestSupport.ad(server, adId, "SDK_TYPE_2"));
            Recorder r = new Recorder();
            request(AdType.valueOf(c[0]), adId, r);
            awaitEvents(r, "load show");
            clickTarget(r).performClick();
            awaitEvents(r, "load show click");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(c[0], dialog instanceof ConfirmDialog && dialog.isShowing());
            ArrayList<View> buttons = new ArrayList<>();
            // findViewsWithText locates the button by its label within the dialog's window.
            dialog.getWindow().getDecorView().findViewsWithText(buttons, c[1], View.FIND_VIEWS_WITH_TEXT);
            buttons.get(0).performClick();
            assertFalse(c[0], dialog.isShowing());
            container.removeAllViews();
        }
    }

    @Test
    public void platformFailureFallsBackToTheNextAdOfTheServer() throws Exception {
        for (String[] c : CASES) {
            // Only platform cases whose load succeeds have a working ad to fall back to.
            if (c[0] == null || !c[2].startsWith("load")) {
                continue;
            }
            String adId = c[0] + "-" + c[1];
            // creativeId names the position asked for next, as the server's message further down
            // shows; the empty adUnitId makes the platform load fail.
            JSONObject failing = TestSupport.ad(server, adId, c[0]).put("creativeId", adId + "-next");
            failing.getJSONObject("sdkData").put("adUnitId", "");
            server.addAd(adId, failing);
            server.addAd(adId + "-next", TestSupport.ad(server, adId + "-next", c[0]));
            Recorder r = new Recorder();
            request(AdType.valueOf(c[1]), adId, r);
            TestSupport.await(() -> r.ad != null && r.ad.getAdId().equals(adId + "-next"));
            int tag = SdkData.getSdkTypeCode(c[0]);
            String statuses = String.join(" ", r.statuses);
            // The first ad's failure (4,tag,1) is followed by a new request (1,0,2), then by
            // statuses from 3 as the next ad loads.
            assertTrue(adId + statuses, statuses.contains("4," + tag + ",1 1,0,2 3," + tag + ",0 3," + tag + ",2"));
            // The failure that led to the fallback must not reach the listener.
            assertFalse(adId, r.events().contains("error") || r.events().contains("fail"));
            container.removeAllViews();
        }
        // The fallback position has no ad either: the listener gets the server's message.
        JSONObject failing = TestSupport.ad(server, "tt", "SDK_TYPE_3").put("creativeId", "none");
        failing.getJSONObject("sdkData").put("adUnitId", "");
        server.addAd("tt", failing);
        Recorder r = new Recorder();
        client.requestFeedAd("tt", r);
        // With no ad at position none, the listener gets error 1015 and a final 1,0,1 status.
        awaitEvents(r, "error 1015");
        assertEquals("no ad for position none", r.message);
        assertEquals("2,0,2 4,3,0 4,3,1 1,0,1", String.join(" ", r.statuses));
    }

    @Test
    public void noAdOrNoServerGivesTheErrorToTheListener() throws Exception {
        Recorder listener = new Recorder();
        Recorder callback = new Recorder();
        client.requestSplashAd(container, "nowhere", listener);
        client.requestRewardAd("nowhere", callback);
        awaitEvents(listener, "error 1015");
        awaitEvents(callback, "fail");
        assertEquals("no ad for position nowhere", listener.message);
        assertEquals("no ad for position nowhere", callback.message);
        // The reward callback's first five characters are dropped before joining. When each
        // recorder heard only 2,0,1, this leaves 2,0,1 from the listener and nothing from the
        // callback.
        assertEquals("2,0,1", String.join(" ", listener.statuses) + String.join(" ", callback.statuses).substring(5));

        // With the server stopped, the request cannot be answered, and the listener still gets
        // 1015 and a single 2,0,1.
        server.stop();
        Recorder offline = new Recorder();
        client.requestBannerAd(container, "nowhere", offline);
        awaitEvents(offline, "error 1015");
        assertEquals("2,0,1", String.join(" ", offline.statuses));
    }
}
