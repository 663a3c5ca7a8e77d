/*
 * Drives the SSP's own reward ad end to end under Robolectric. open() serves an ad with nine typed
 * tracking URLs, requests it through AdClient from a host activity, and relaunches the started
 * SSPRewardVideoActivity from a parcelled copy of its intent. The PlayingVideoView shadow stands
 * in for each VideoView, so the test calls the player's listeners by hand and releases playback
 * one second at a time through its semaphore. Callback names land in events through
 * TestSupport.recorder, and the server's hit log shows which tracking URLs fired and how often.
 */
package com.velderio.ssp.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.velderio.ssp.TestSupport;
import com.velderio.ssp.ad.core.AdClient;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * A reward ad of the SSP itself, from AdClient.requestRewardAd through SSPRewardVideoActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SSPRewardVideoActivityTest.PlayingVideoView.class)
public class SSPRewardVideoActivityTest {

    /**
     * Robolectric's SystemClock.sleep returns at once, so the countdown thread would spin. Here it
     * reads the position once a tick and waits for the test to let one second of playback pass.
     */
    @Implements(VideoView.class)
    public static class PlayingVideoView extends ShadowVideoView {
        /**
         * Starts with no permits, so each release by the test lets exactly one off-main-thread
         * position read through.
         */
        final Semaphore seconds = new Semaphore(0);
        /**
         * Milliseconds of playback so far; only the background reader advances it, by 1000 per
         * acquired permit.
         */
        int played;

        @Implementation
        protected int getCurrentPosition() {
            // Reads on the main thread return the current position at once, so UI code never
            // blocks on the semaphore.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                seconds.acquireUninterruptibly();
                played += 1000;
            }
            return played;
        }
    }

    @Rule
    public final TestSupport.SdkServer server = new TestSupport.SdkServer();
    private final List<String> events = new ArrayList<>();
    /**
     * Each callback invocation is appended to events by name, e.g. onStatus:2 or loadRewardAdSuc,
     * and the ordered assertion relies on this.
     */
    private final RewardVideoAdCallback callback = TestSupport.recorder(RewardVideoAdCallback.class, events);

    private String url(String path) {
        return server.baseUrl() + path;
    }

    /** Opens the reward screen the way the host does; the ad info travels parcelled. */
    private ActivityController<SSPRewardVideoActivity> open() throws Exception {
        JSONArray trackings = new JSONArray();
        // Registers one URL for each tracking type from 1 to 9, /track/t1 to /track/t9, so each
        // type's firing can be counted on its own.
        for (int type = 1; type <= 9; type++) {
            trackings.put(new JSONObject().put("type", type).put("urls", new JSONArray().put(url("/track/t" + type))));
        }
        server.addAd("reward", TestSupport.ad(server, "r1", null)
                .put("deeplinkUrl", "app://r1").put("videoUrl", url("/video/r1.mp4"))
                .put("actionType", 8).put("priority", 3).put("timeout", 5000).put("duration", 10)
                .put("adTrackings", trackings)
                .put("playTrackUrls", new JSONArray().put(url("/track/play")))
                .put("closeUrls", new JSONArray().put(url("/track/close")))
                .put("videoExt", new JSONObject().put("imageUrl", url("/img/end.png")).put("coverUrl", url("/img/cover.png"))));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new AdClient(host).requestRewardAd("reward", callback);
        // The reward activity is started only after the load succeeds, so the started intent is
        // read after this wait.
        TestSupport.await(() -> events.contains("loadRewardAdSuc"));

        Intent intent = shadowOf(host).getNextStartedActivity();
        // Writing the intent to a Parcel and reading it back makes the ad info in its extras go
        // through its Parcelable code, as when the system delivers an intent to a new activity.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(SSPRewardVideoActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup();
    }

    private void assertTrackedOnce(String... paths) throws Exception {
        for (String path : paths) {
            TestSupport.awaitHits(server, path, 1);
        }
        // Gives any duplicate request a moment to arrive before the counts are checked, so a late
        // second hit fails the test.
        Thread.sleep(300);
        for (String path : paths) {
            assertEquals(path, 1, server.hits(path).size());
        }
    }

    @Test
    public void rewardVideoPlaysCountsDownRewardsShowsEndCardAndCloses() throws Exception {
        ActivityController<SSPRewardVideoActivity> controller = open();
        SSPRewardVideoActivity activity = controller.get();
        PlayingVideoView player = Shadow.extract(activity.videoView);
        assertEquals(url("/video/r1.mp4"), player.getVideoURIString());
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TextView countdown = activity.findViewById(100015);
        // The countdown view (id 100015) starts at 8 seconds for this ad, and the loop below takes
        // it down to 0.
        assertEquals("8S", countdown.getText().toString());

        MediaPlayer mp = new MediaPlayer();
        player.getOnPreparedListener().onPrepared(mp);
        assertEquals(View.GONE, activity.coverImage.getVisibility());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // A click during playback yields no callback: the final event list has a single
        // rewardVideoClick, after onReward, and the click URL is hit once.
        root.performClick();
        // Back from the background the player prepares again: it plays on, the countdown is not doubled.
        controller.pause().resume();
        player.getOnPreparedListener().onPrepared(mp);

        // Indexed by the second just played: the quarter, half and three-quarter callbacks arrive
        // at seconds 2, 4 and 6 of the 8, and every other second adds no event.
        String[] milestones = {"", "", "playRewardVideoAQuarter", "", "playRewardVideoHalf", "", "playRewardVideoThreeQuarters", "", ""};
        for (int second = 1; second <= 8; second++) {
            int index = events.size();
            // One permit moves playback on by 1000 ms. For second 3, the label must become 5S and
            // the events added during that tick must join to an empty string.
            player.seconds.release();
            String left = (8 - second) + "S";
            TestSupport.await(() -> countdown.getText().toString().equals(left));
            assertEquals(left, milestones[second], String.join("", events.subList(index, events.size())));
        }
        assertEquals(View.GONE, countdown.getVisibility());
        // Once the countdown reaches zero it hides, and the parent of view 100014 shows.
        assertEquals(View.VISIBLE, ((View) activity.findViewById(100014).getParent()).getVisibility());

        player.getOnCompletionListener().onCompletion(mp);
        // Completion loads the end image from the videoExt imageUrl; waiting for its hit ensures
        // the end card is up before the checks.
        TestSupport.awaitHits(server, "/img/end.png", 1);
        assertEquals(View.VISIBLE, activity.coverImage.getVisibility());
        // A click on the end card opens SSPAdDetailsActivity with the ad's landing URL.
        root.performClick();
        assertEquals(url("/landing/r1"), shadowOf(activity).getNextStartedActivity().getStringExtra(SSPAdDetailsActivity.URL));
        // The last child added to the root is the one whose click closes the screen, reporting
        // rewardVideoClosed and finishing.
        root.getChildAt(root.getChildCount() - 1).performClick();

        assertEquals("[onStatus:0, onStatus:2, loadRewardAdSuc, loadRewardVideoSuc, startPlayRewardVideo, "
                + "playRewardVideoAQuarter, playRewardVideoHalf, playRewardVideoThreeQuarters, onStatus:6, "
                + "playRewardVideoCompleted, onReward, rewardVideoClick, onStatus:5, rewardVideoClosed]",
                events.subList(events.indexOf("onStatus:0"), events.size()).toString());
        assertTrue(activity.isFinishing());
        assertTrackedOnce("/track/show/r1", "/track/t1", "/track/t2", "/track/t3", "/track/t4", "/track/t6",
                "/track/t7", "/track/t8", "/track/play", "/track/close", "/track/click/r1");
        // /track/t9 stays unhit in a run without a player error; the next test shows it is the URL
        // fired on error.
        assertEquals(0, server.hits("/track/t9").size());
    }

    @Test
    public void playerErrorIsReportedToTheHostAndTracked() throws Exception {
        SSPRewardVideoActivity activity = open().get();
        PlayingVideoView player = Shadow.extract(activity.videoView);

        // A player error reaches the host as loadRewardVideoFail, which must be the last event
        // recorded.
        player.getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);

        assertTrue(events.toString(), events.get(events.size() - 1).equals("loadRewardVideoFail"));
        assertTrackedOnce("/track/t9");
    }
}
