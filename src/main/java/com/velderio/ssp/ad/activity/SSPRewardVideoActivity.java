/*
 * Runs a full-screen rewarded video ad from an AdInfo passed in the launching Intent, builds its
 * whole view tree in code, and reports progress and clicks both to a RewardAdHolder and to a
 * static RewardVideoAdCallback. onCreate reads the ad and builds the video UI, then hands playback
 * events to listener objects attached in initWidget. Once startCountdown runs, a daemon thread
 * ticks each second while the activity and video are active and posts what-codes to a weakly
 * referencing Handler. That Handler updates the countdown label, fires the quarter, half and
 * three-quarter reports, reports completion and reveals the bottom panel. Clicks funnel into
 * onAdClick, which opens SSPAdDetailsActivity and is blocked by detailOpened until the next
 * onResume.
 */
package com.velderio.ssp.ad.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import com.velderio.ssp.R;
import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.listener.AdLoadAdapter;
import com.velderio.ssp.ad.listener.RewardVideoAdCallback;
import com.velderio.ssp.base.activity.SSPBaseActivity;
import com.velderio.ssp.base.tools.AdReporter;
import com.velderio.ssp.base.tools.BackgroundUtil;
import com.velderio.ssp.base.tools.ViewUtil;
import com.velderio.ssp.base.widget.SSPRoundRelativeLayout;
import com.velderio.ssp.base.widget.smartimageview.SmartImageView;

import sspcore.sdk.internal.ad.component.AdBinder;
import sspcore.sdk.internal.ad.component.RewardAdHolder;
import ssp.sdk.core.ad.strings.ErrorMessageKeys;
import ssp.sdk.core.base.util.StringResolver;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SSPRewardVideoActivity extends SSPBaseActivity {

    /**
     * Intent extra key under which the launcher must store the Parcelable AdInfo; initFromIntent
     * reads it back with the same key.
     */
    public static final String AD_INFO = StringResolver.resolve(ErrorMessageKeys.AD_INFO_EXTRA);
    /**
     * Static, so every instance shares it and it must be set through setRewardVideoCallback before
     * launch; each use below checks it for null first.
     */
    static RewardVideoAdCallback rewardVideoCallback;
    private RelativeLayout rootLayout;
    private FrameLayout videoContainer;
    AdInfo adInfo;
    VideoView videoView;
    MediaPlayer mediaPlayer;
    AdBinder adBinder;
    SmartImageView coverImage;

    AudioManager audioManager;
    private VolumeChangeReceiver volumeReceiver;
    /**
     * Music-stream volume last observed, taken at start and again on each volume broadcast;
     * onDestroy writes it back to the stream.
     */
    int savedVolume;
    private ImageView closeButton;
    private SSPRoundRelativeLayout bottomPanel;
    private SSPRoundRelativeLayout avatarLayout;
    private SmartImageView avatarImage;
    private TextView titleView;
    private TextView descView;
    private TextView actionButton;
    private TextView countdownView;
    private ImageView muteButton;
    /**
     * Both codes are negative so they can never equal a countdown value, because CountdownTask
     * posts countdown values only when they are zero or above.
     */
    private int closeMessage = -11111;
    private int completeMessage = -11113;
    int defaultCountdown = 3;
    /**
     * Seconds left on the label, seeded from getActionType() in initFromIntent and decremented
     * only on ticks that CountdownTask counts.
     */
    int remainingSeconds;
    private Handler messageHandler;
    RewardAdHolder adTracker;
    private int smallPadding;
    private int mediumPadding;
    /**
     * Counted seconds of playback, compared with getPriority() to report completion and with
     * getTimeout() / 1000 to reveal the bottom panel.
     */
    private int watchedSeconds;
    ProgressBar loadingProgress;
    WebView webView;
    boolean playbackFinished;
    boolean muted;
    /**
     * CountdownTask skips every tick while this is false; onPause clears it.
     */
    boolean videoActive;
    /**
     * Cleared in onPause and onDestroy and set in onResume, so countdown ticks stop while the
     * screen is not in front.
     */
    private boolean active;
    /**
     * Playback position in milliseconds, saved on pause and restored from the saved-state Bundle
     * under the key "position".
     */
    int savedPosition;
    boolean skipEnabled;
    /**
     * When true, the ad binder shows its close control even if the ad's close type is 0.
     */
    boolean closeAlwaysVisible;
    /**
     * One-shot flags, so the click and each progress report fire at most once per activity
     * instance.
     */
    private boolean clickReported;
    private boolean quarterReported;
    private boolean halfReported;
    private boolean threeQuartersReported;
    /**
     * Set when the details page is opened and reset in onResume; while set, onAdClick ignores
     * further clicks.
     */
    private boolean detailOpened;
    /**
     * Makes startCountdown idempotent, so a second prepare of the video does not start a second
     * ticking thread.
     */
    private boolean countdownStarted;

    /**
     * Fixed ids let RelativeLayout rules such as RIGHT_OF and BELOW refer to sibling views.
     */
    private static int countdownViewId = 100015;
    private static int avatarViewId = 100012;
    private static int titleViewId = 100013;
    private static int actionViewId = 100014;

    /**
     * The Handler is built here, so it binds to the looper of the thread that creates the
     * activity; the worker thread posts through it, and the UI updates then run on that looper.
     */
    public SSPRewardVideoActivity() {
        messageHandler = new WeakActivityHandler(this);
        smallPadding = ViewUtil.dp2px(5f);
        mediumPadding = ViewUtil.dp2px(10f);
        watchedSeconds = 0;
        muted = false;
        active = true;
        savedPosition = 0;
        skipEnabled = false;
    }

    /**
     * Builds the full player UI in code once adInfo is loaded, stacking views in add order so
     * later children draw on top: video, cover, spinner, countdown, mute, then the optional bottom
     * panel.
     */
    private void initWidget() {
        // Guard so a repeated call does not rebuild the content view or reattach listeners.
        if (rootLayout != null) {
            return;
        }
        // 根布局
        rootLayout = new RelativeLayout(this);
        setContentView(rootLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundColor(Color.BLACK);
        // video容器布局
        videoContainer = new FrameLayout(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoContainer.setLayoutParams(lp);
        rootLayout.addView(videoContainer);
        // video
        videoView = new VideoView(this);
        // 横竖屏判断
        if (adInfo.isVideoMaterial()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        FrameLayout.LayoutParams videoViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        videoView.setLayoutParams(videoViewParams);
        videoContainer.addView(videoView);
        // 封面
        coverImage = new SmartImageView(this);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (adInfo.getVideoExt() != null && !TextUtils.isEmpty(adInfo.getVideoExt().getCoverUrl())) {
            coverImage.setImageUrl(adInfo.getVideoExt().getCoverUrl());
            coverImage.setVisibility(View.VISIBLE);
        } else {
            coverImage.setVisibility(View.GONE);
        }
        rootLayout.addView(coverImage, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // progressBar
        loadingProgress = new ProgressBar(this);
        loadingProgress.setIndeterminate(true);
        RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingProgress.setLayoutParams(progressBarParams);
        rootLayout.addView(loadingProgress);
        // 倒计时
        countdownView = new TextView(this);
        countdownView.setBackground(ContextCompat.getDrawable(this, R.drawable.ssp_round_white_stroke));
        countdownView.setId(countdownViewId);
        countdownView.setTextSize(11);
        countdownView.setGravity(Gravity.CENTER);
        countdownView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams countdownParams = new RelativeLayout.LayoutParams(ViewUtil.dp2px(25), ViewUtil.dp2px(25));
        countdownParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        countdownParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        countdownParams.topMargin = ViewUtil.dp2px(20);
        countdownParams.leftMargin = ViewUtil.dp2px(10);
        countdownView.setLayoutParams(countdownParams);
        rootLayout.addView(countdownView);
        // Shows the starting value at once; with a full count the progress thresholds in
        // updateCountdown are not yet reached, so no report fires here.
        updateCountdown(remainingSeconds);
        // 静音
        muteButton = new ImageView(this);
        muteButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        updateMuteIcon();
        RelativeLayout.LayoutParams muteParams = new RelativeLayout.LayoutParams(ViewUtil.dp2px(25), ViewUtil.dp2px(25));
        muteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        muteParams.addRule(RelativeLayout.RIGHT_OF, countdownView.getId());
        muteParams.topMargin = ViewUtil.dp2px(20);
        muteParams.leftMargin = ViewUtil.dp2px(10);
        muteButton.setLayoutParams(muteParams);
        // The listener object receives the activity so it can toggle muted and refresh the icon
        // and player volume.
        muteButton.setOnClickListener(new MuteClickListener(this));
        rootLayout.addView(muteButton);
        // 落地页封面UI
        if (10 == adInfo.getDuration()) {
            bottomPanel = new SSPRoundRelativeLayout(this);
            bottomPanel.setRoundLayoutRadius(ViewUtil.dp2px(15));
            bottomPanel.setBackgroundColor(Color.parseColor("#EEFFFFFF"));
            RelativeLayout.LayoutParams bottomPanelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomPanelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomPanelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            bottomPanelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bottomPanel.setPadding(mediumPadding, mediumPadding, mediumPadding, mediumPadding);
            bottomPanelParams.setMargins(mediumPadding, mediumPadding, mediumPadding, mediumPadding);
            bottomPanel.setLayoutParams(bottomPanelParams);
            rootLayout.addView(bottomPanel);
            // Stays hidden until CountdownTask posts closeMessage.
            bottomPanel.setVisibility(View.GONE);
            avatarLayout = new SSPRoundRelativeLayout(this);
            avatarLayout.setRoundLayoutRadius(mediumPadding);
            avatarLayout.setId(avatarViewId);
            RelativeLayout.LayoutParams avatarLayoutParams = new RelativeLayout.LayoutParams(ViewUtil.dp2px(60), ViewUtil.dp2px(60));
            avatarLayout.setLayoutParams(avatarLayoutParams);
            avatarImage = new SmartImageView(this);
            avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatarLayout.addView(avatarImage);
            bottomPanel.addView(avatarLayout);
            // With no icon URL the avatar box is hidden, and the title and description still lay
            // out to its right.
            if (!TextUtils.isEmpty(adInfo.getIcon())) {
                avatarImage.setImageUrl(adInfo.getIcon());
            } else {
                avatarLayout.setVisibility(View.GONE);
            }
            actionButton = new TextView(this);
            String actionText;
            // Action type 2 labels the button "下载" (download); every other value labels it "查看"
            // (view).
            if (adInfo.getUserActionType() == 2) {
                actionText = "下载";
            } else {
                actionText = "查看";
            }
            actionButton.setText(actionText);
            actionButton.setTextColor(Color.WHITE);
            actionButton.setId(actionViewId);
            actionButton.setPadding(mediumPadding * 3, mediumPadding, mediumPadding * 3, mediumPadding);
            RelativeLayout.LayoutParams actionBtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            actionBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
            actionBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            actionButton.setLayoutParams(actionBtnParams);
            // A touch listener rather than a click listener handles the action button.
            actionButton.setOnTouchListener(new ActionTouchListener(this));
            bottomPanel.addView(actionButton);
            BackgroundUtil.setRoundBackground(actionButton, 20, Color.BLUE);
            titleView = new TextView(this);
            titleView.setText(ViewUtil.formatTitle(adInfo.getTitle()));
            titleView.setTextColor(Color.parseColor("#666666"));
            titleView.setId(titleViewId);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleView.setSingleLine(true);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.RIGHT_OF, avatarLayout.getId());
            // The large right margin of nine medium paddings keeps single-line text clear of the
            // right-aligned action button.
            titleParams.setMargins(mediumPadding, 0, mediumPadding * 9, mediumPadding);
            titleView.setLayoutParams(titleParams);
            bottomPanel.addView(titleView);
            descView = new TextView(this);
            descView.setText(ViewUtil.formatDesc(adInfo.getDesc()));
            descView.setTextColor(Color.GRAY);
            descView.setEllipsize(TextUtils.TruncateAt.END);
            descView.setSingleLine(true);
            RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            descParams.addRule(RelativeLayout.RIGHT_OF, avatarLayout.getId());
            descParams.addRule(RelativeLayout.BELOW, titleView.getId());
            descParams.setMargins(mediumPadding, 0, mediumPadding * 9, mediumPadding);
            descView.setLayoutParams(descParams);
            bottomPanel.addView(descView);
        }
        // 以上为视频UI
        adBinder = new AdBinder();
        // The close control is hidden only when closeType is 0 and closeAlwaysVisible is false;
        // every other case shows it.
        adBinder.setCloseVisible(!(adInfo != null && adInfo.getCloseType() == 0 && !closeAlwaysVisible));
        adBinder.setOnClickListener(new AdViewClickListener(this));
        adBinder.bind(rootLayout, adInfo, new AdLoadAdapter());
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        // The URI is set last, after the prepared, completion and error listeners are attached, so
        // those listeners receive the callbacks that follow.
        videoView.setVideoURI(Uri.parse(adInfo.getVideoUrl()));
    }

    public static void setRewardVideoCallback(RewardVideoAdCallback callback) {
        rewardVideoCallback = callback;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes both press and release of the back key, so the user cannot leave the ad with
        // back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true; // 阻止事件传递
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*
         * 防止锁屏
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Runs first so the views exist before the saved position is read back; if the ad is
        // invalid, finish() has already been called and only the position restore follows.
        initFromIntent();
        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getInt("position");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops CountdownTask from counting; its loop keeps sleeping, and the thread is a daemon
        // so it does not keep the process alive.
        active = false;
        if (volumeReceiver != null) {
            unregisterReceiver(volumeReceiver);
        }
        if (messageHandler != null) {
            // Drops queued countdown, complete and close messages so none reach the activity after
            // destroy.
            messageHandler.removeCallbacksAndMessages(null);
        }
        if (videoView != null) {
            videoView.suspend();
        }
        // Puts the music stream back to the last volume recorded by refreshVolume.
        restoreVolume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
        videoActive = false;
        if (videoView != null) {
            videoView.pause();
            // Position is read after pause so it matches the frame the user last saw.
            savedPosition = videoView.getCurrentPosition();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables clicks after the user returns from the details page.
        detailOpened = false;
        active = true;
    }

    /**
     * 保存播放进度
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "position" key that onCreate reads back.
        outState.putInt("position", videoView.getCurrentPosition());
        videoView.pause();
    }

    // 加载HTML广告
    final void loadHtmlAd() {
        webView.setVisibility(WebView.VISIBLE);
        webView.loadDataWithBaseURL("", adInfo.getVideoExt().getHtml(),
                "text/html", adInfo.getVideoExt().getHtmlEncoding(), null);
    }

    // 根据配置展示HTML内容或打开点击链接
    final void showEndContent() {
        if (adInfo.getVideoExt() != null) {
            // Null Boolean flags count as false, so an unset preferHtml falls through to the later
            // branches.
            if (adInfo.getVideoExt().getPreferHtml() != null && adInfo.getVideoExt().getPreferHtml()) {
                if (!TextUtils.isEmpty(adInfo.getVideoExt().getHtml())) {
                    AdReporter.report(StringResolver.resolve(ErrorMessageKeys.HTML_LOAD_MESSAGE));
                    loadHtmlAd();
                } else {
                    onAdClickUrl(adInfo.getClickUrl());
                }
            } else if (adInfo.getVideoExt().getPreferClick() != null && adInfo.getVideoExt().getPreferClick()) {
                onAdClickUrl(adInfo.getClickUrl());
            } else if (!TextUtils.isEmpty(adInfo.getVideoExt().getHtml())) {
                AdReporter.report(StringResolver.resolve(ErrorMessageKeys.HTML_LOAD_MESSAGE));
                loadHtmlAd();
                // The touch listener is attached only in this fallback HTML branch, not in the
                // preferHtml branch.
                webView.setOnTouchListener(new WebViewTouchListener(this));
            } else {
                onAdClickUrl(adInfo.getClickUrl());
            }
        }
    }

    // 音量监听
    private void registerVolumeReceiver() {
        volumeReceiver = new VolumeChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The system volume-change broadcast action, matched again by the same string in
        // VolumeChangeReceiver.
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, intentFilter);
    }

    private void refreshVolume() {
        if (audioManager != null) {
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Sizes the video container to fit the root layout while keeping the video's aspect ratio.
     * Example: with a 1920x1080 root, a 640x480 video (ratio 1.333 < 1.778) gets height 1080 and
     * width 1440; a 2000x800 video (ratio 2.5) gets width 1920 and height 768.
     */
    final void resizeVideo() {
        if (mediaPlayer == null) {
            return;
        }
        int containerW = rootLayout.getWidth();
        int containerH = rootLayout.getHeight();
        int videoW = mediaPlayer.getVideoWidth();
        int videoH = mediaPlayer.getVideoHeight();
        // Before layout, or before the player knows the video size, a dimension is 0, so it
        // returns without changing the layout.
        if (containerW <= 0 || containerH <= 0 || videoW <= 0 || videoH <= 0) {
            return;
        }
        float containerRatio = (float) containerW / (float) containerH;
        float videoRatio = (float) videoW / (float) videoH;
        int finalW, finalH;
        if (videoRatio > containerRatio) {
            finalW = containerW;
            finalH = (int) (containerW / videoRatio);
        } else {
            finalH = containerH;
            finalW = (int) (containerH * videoRatio);
        }
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(finalW, finalH);
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoContainer.setLayoutParams(videoParams);
    }

    // 按静音状态设置播放器音量：静音为0，否则跟随媒体音量
    final void applyVolume() {
        if (mediaPlayer == null || audioManager == null) {
            return;
        }
        // Gain is the current music volume over its maximum. Example: 6 of 15 gives 0.4 on both
        // channels; muted gives 0.
        float gain = muted ? 0f : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mediaPlayer.setVolume(gain, gain);
    }

    // 开始倒计时，只开始一次（暂停后视频会重新准备）
    final void startCountdown() {
        if (countdownStarted) {
            return;
        }
        countdownStarted = true;
        // One daemon worker drives all timing; it only posts messages, and the Handler applies
        // them on the UI looper.
        Thread countdownThread = new Thread(new CountdownTask());
        countdownThread.setDaemon(true);
        countdownThread.start();
        // Loaded and play-started are reported together, once, when counting first starts.
        if (rewardVideoCallback != null) {
            rewardVideoCallback.loadRewardVideoSuc();
            rewardVideoCallback.startPlayRewardVideo();
        }
    }

    private void restoreVolume() {
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        }
    }

    final void updateMuteIcon() {
        if (muteButton != null) {
            int res = muted ? R.drawable.ssp_volume_mute : R.drawable.ssp_volume_normal;
            muteButton.setImageResource(res);
        }
    }

    private void showBottomPanel() {
        if (adInfo != null && 10 == adInfo.getDuration() && bottomPanel != null) {
            bottomPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs forever, waking every second; a tick is counted only when the activity is active, the
     * video is marked active and playback has moved past position 0.
     */
    class CountdownTask implements Runnable {
        @Override
        public void run() {
            while (true) {
                SystemClock.sleep(1000);
                if (!active || !videoActive || videoView.getCurrentPosition() <= 0) {
                    continue;
                }
                remainingSeconds--;
                // At zero the label hides, and after that no further values are posted, so the
                // Handler never sees a negative value as a countdown.
                if (remainingSeconds >= 0)
                    messageHandler.sendEmptyMessage(remainingSeconds);
                watchedSeconds++;
                // Once the threshold is reached, completion is posted on this and every later
                // counted tick.
                if (watchedSeconds >= adInfo.getPriority()) {
                    messageHandler.sendEmptyMessage(completeMessage);
                }
                // Example: a timeout of 15000 ms reveals the bottom panel from the 15th counted
                // second on, reposting on each tick.
                if (adInfo != null && watchedSeconds >= adInfo.getTimeout() / 1000L) {
                    messageHandler.sendEmptyMessage(closeMessage);
                }
            }
        }
    }

    /**
     * Holds the activity weakly so queued messages do not keep a finished activity in memory; any
     * what-code that is neither close nor complete is treated as a countdown value.
     */
    static class WeakActivityHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public WeakActivityHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() == null) {
                return;
            }
            if (!(activityRef.get() instanceof SSPRewardVideoActivity)) {
                return;
            }
            if (msg.what == ((SSPRewardVideoActivity) activityRef.get()).closeMessage) {
                ((SSPRewardVideoActivity) activityRef.get()).showBottomPanel();
            } else if (msg.what == ((SSPRewardVideoActivity) activityRef.get()).completeMessage
                    && ((SSPRewardVideoActivity) activityRef.get()).adTracker != null) {
                ((SSPRewardVideoActivity) activityRef.get()).adTracker.reportComplete();
            } else {
                ((SSPRewardVideoActivity) activityRef.get()).updateCountdown(msg.what);
            }
        }
    }

    /**
     * True when the extension sets either preference flag, whatever its value; this chooses
     * between the details panel and the landing-page handling.
     */
    final boolean hasLandingPage() {
        return adInfo != null && adInfo.getVideoExt() != null && (adInfo.getVideoExt().getPreferHtml() != null || adInfo.getVideoExt().getPreferClick() != null);
    }

    // 创建落地页UI
    final void buildAdOverlay() {
        if (rootLayout == null) {
            return;
        }
        LinearLayout detailsContainer = new LinearLayout(this);
        detailsContainer.setOrientation(LinearLayout.VERTICAL);
        if (!hasLandingPage()) {
            detailsContainer.setBackgroundColor(Color.parseColor("#80000000"));
        }
        // The details column takes one third of the screen width and the full height, aligned to
        // the right edge.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewUtil.getScreenWidth() / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        int padding = ViewUtil.dp2px(15);
        detailsContainer.setPadding(padding, padding, padding, padding);
        detailsContainer.setGravity(Gravity.CENTER);
        // The column is attached only when there is no landing-page setting and at least one of
        // icon, title, comment count or button text is present; each child below is added only if
        // its own field is non-empty.
        if (!hasLandingPage() && adInfo.getVideoExt() != null &&
                (!TextUtils.isEmpty(adInfo.getVideoExt().getIconUrl()) ||
                        !TextUtils.isEmpty(adInfo.getVideoExt().getTitle())
                        || !TextUtils.isEmpty(adInfo.getVideoExt().getCommentCount())
                        || !TextUtils.isEmpty(adInfo.getVideoExt().getButtonText()))) {
            rootLayout.addView(detailsContainer, containerParams);
            if (adInfo != null && adInfo.getVideoExt() != null && !TextUtils.isEmpty(adInfo.getVideoExt().getIconUrl())) {
                SmartImageView iconView = new SmartImageView(this);
                iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                iconView.setImageUrl(adInfo.getVideoExt().getIconUrl());
                int iconSize = ViewUtil.dp2px(80);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                iconParams.topMargin = ViewUtil.dp2px(10);
                detailsContainer.addView(iconView, iconParams);
            }
            if (adInfo != null && adInfo.getVideoExt() != null && !TextUtils.isEmpty(adInfo.getVideoExt().getTitle())) {
                TextView titleView = new TextView(this);
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(18);
                titleView.setGravity(Gravity.CENTER);
                titleView.setText(adInfo.getVideoExt().getTitle());
                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                titleParams.topMargin = ViewUtil.dp2px(15);
                detailsContainer.addView(titleView, titleParams);
            }
            if (adInfo != null && adInfo.getVideoExt() != null && !TextUtils.isEmpty(adInfo.getVideoExt().getCommentCount())) {
                TextView scoreView = new TextView(this);
                scoreView.setTextColor(Color.WHITE);
                scoreView.setTextSize(14);
                scoreView.setGravity(Gravity.CENTER);
                // Label reads "评论数：" (comment count) followed by the raw string from the ad.
                scoreView.setText(String.format(Locale.CHINA, "评论数：%s", adInfo.getVideoExt().getCommentCount()));
                LinearLayout.LayoutParams scoreParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                scoreParams.topMargin = ViewUtil.dp2px(10);
                detailsContainer.addView(scoreView, scoreParams);
            }
            if (adInfo != null && adInfo.getVideoExt() != null && !TextUtils.isEmpty(adInfo.getVideoExt().getButtonText())) {
                Button actionButton = new Button(this);
                actionButton.setTextColor(Color.WHITE);
                actionButton.setTextSize(16);
                actionButton.setGravity(Gravity.CENTER);
                actionButton.setText(adInfo.getVideoExt().getButtonText());
                actionButton.setBackgroundColor(Color.BLUE);
                int btnPaddingH = ViewUtil.dp2px(25);
                int btnPaddingV = ViewUtil.dp2px(6);
                actionButton.setPadding(btnPaddingH, btnPaddingV, btnPaddingH, btnPaddingV);
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                btnParams.topMargin = ViewUtil.dp2px(15);
                detailsContainer.addView(actionButton, btnParams);
                actionButton.setOnTouchListener(new AdClickTouchListener(this));
            }
        }
        // 创建WebView视图
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.setVisibility(WebView.GONE);
        webView.setDownloadListener(new DownloadStartListener());
        // Added after the details column so the WebView covers it once shown.
        rootLayout.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 创建关闭按钮
        closeButton = new ImageView(this);
        closeButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        closeButton.setPadding(mediumPadding, 0, 0, 0);
        closeButton.setImageResource(R.drawable.ssp_close);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewUtil.dp2px(40), ViewUtil.dp2px(40));
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.topMargin = ViewUtil.dp2px(10);
        closeParams.rightMargin = ViewUtil.dp2px(10);
        closeButton.setLayoutParams(closeParams);
        // Added last so the close button stays above the WebView when HTML content is showing.
        rootLayout.addView(closeButton);
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    // 监听音量
    private class VolumeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no action is ignored, which also keeps the equals call below from
            // running on null.
            if (intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                refreshVolume();
                // While muted the player stays at gain 0; the new system volume is still recorded
                // for the restore in onDestroy.
                if (mediaPlayer != null && !muted) {
                    applyVolume();
                }
            }
        }
    }

    // 执行广告点击事件
    void onAdClickUrl(String clickUrl) {
        onAdClick(clickUrl, true, true, false);
    }

    /**
     * The cpc flag only chooses which callback fires: rewardVideoButtonClick when true,
     * rewardVideoClick when false.
     */
    final void onAdClickTracked(String clickUrl, boolean cpc) {
        onAdClick(clickUrl, true, true, cpc);
    }

    /**
     * Both callers pass reportClick and openDetails as true, so every accepted click fires a
     * callback, reports once and opens the details page.
     */
    private void onAdClick(String clickUrl, boolean reportClick, boolean openDetails, boolean cpc) {
        // 防止连续点击
        if (detailOpened) {
            return;
        }
        if (rewardVideoCallback != null) {
            if (cpc) {
                rewardVideoCallback.rewardVideoButtonClick();
            } else {
                rewardVideoCallback.rewardVideoClick();
            }
        }
        //宏替换上报
        if (hasLandingPage()) {
            replaceTimestampMacros(adInfo.getClickTrackUrls());
        }
        //首次点击时上报点击监播
        if (!clickReported && reportClick) {
            adTracker.reportClick();
            clickReported = true;
        }
        if (openDetails) {
            Intent intent = new Intent(this, SSPAdDetailsActivity.class);
            intent.putExtra(SSPAdDetailsActivity.URL, clickUrl);
            startActivity(intent);
            // Set after launching so repeated taps are ignored until onResume clears it on return.
            detailOpened = true;
        }
    }

    // 宏替换
    private void replaceTimestampMacros(List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        for (int i = 0; i < urls.size(); i++) {
            if (!TextUtils.isEmpty(urls.get(i))) {
                // One time value per URL, used for both macros so the millisecond and second
                // values agree.
                long timestamp = Calendar.getInstance().getTimeInMillis();
                urls.set(i, urls.get(i).replace("[m_rc_timestamp]", String.valueOf(timestamp)));
                urls.set(i, urls.get(i).replace("[m_timestamp]", String.valueOf(timestamp / 1000)));
            }
        }
    }

    /**
     * Hands any WebView download to an external browsable ACTION_VIEW intent, in a new task.
     */
    private class DownloadStartListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    // 初始化广告
    private void initFromIntent() {
        if (getIntent() != null) {
            adInfo = getIntent().getParcelableExtra(AD_INFO);
        }
        // Rejects a missing ad or one where hasDeeplink() is false, reports an error and finishes;
        // the return stops initWidget from running on a null or rejected ad.
        if (adInfo == null || !adInfo.hasDeeplink()) {
            AdReporter.reportError(StringResolver.resolve(ErrorMessageKeys.INVALID_AD_MESSAGE));
            finish();
            return;
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The countdown length is the ad's action type, read before initWidget shows it; the
        // tracker is also created before any view can report through it.
        remainingSeconds = adInfo.getActionType();
        adTracker = new RewardAdHolder(adInfo);
        // The starting volume must be recorded before the receiver can update it, so onDestroy
        // restores a real value.
        refreshVolume();
        registerVolumeReceiver();
        initWidget();
    }

    /**
     * Shows "<n>S" and hides the label at zero or below; otherwise it fires each progress report
     * at most once as the count falls through the quarters of the total.
     */
    private void updateCountdown(int countdown) {
        if (countdownView != null) {
            countdownView.setText(String.format(Locale.CHINA, "%dS", countdown));
            if (countdown <= 0) {
                countdownView.setVisibility(View.GONE);
            } else {
                countdownView.setVisibility(View.VISIBLE);
                int total = adInfo.getActionType();
                // Example with a total of 20: countdown 15 (≤15, >10) fires the quarter report, 10
                // (≤10, >5) fires the half, and 5 (≤5) fires the three-quarter report below. The
                // else-if lets the half branch run only on ticks where the quarter branch did not.
                if (adInfo != null && countdown <= 0.75f * total && countdown > (float) total / 2 && !quarterReported) {
                    quarterReported = true;
                    adTracker.reportQuarter();
                    if (rewardVideoCallback != null) {
                        rewardVideoCallback.playRewardVideoAQuarter();
                    }
                } else if (adInfo != null && countdown <= (float) total / 2 && countdown > 0.25f * total && !halfReported) {
                    halfReported = true;
                    adTracker.reportHalf();
                    if (rewardVideoCallback != null) {
                        rewardVideoCallback.playRewardVideoHalf();
                    }
                }
                // Checked outside the else-if chain, so it can fire on the same tick as the half
                // report when both ranges overlap for small totals.
                if (adInfo != null && countdown <= 0.25f * adInfo.getActionType() && !threeQuartersReported) {
                    threeQuartersReported = true;
                    adTracker.reportThreeQuarters();
                    if (rewardVideoCallback != null) {
                        rewardVideoCallback.playRewardVideoThreeQuarters();
                    }
                }
            }
        }
    }
}
