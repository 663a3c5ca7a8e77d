package sspcore.sdk.internal.ad.component;

import android.text.TextUtils;

import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.base.bean.RequestLogger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sdk.ad.common.base.net.HttpRequest;

/**
 * Sends the tracking urls of one ad: every event is reported at most once per holder, each url
 * with a plain GET on a background thread.
 * <p>
 * Show, click, close and play complete use the ad's own lists (getShowUrls, getClickTrackUrls,
 * getCloseUrls, getPlayUrls). The other events use the adTrackings entry of their type
 * (getTrackingUrls): 1 a quarter played, 2 half, 3 three quarters, 4 complete, 5 reward,
 * 6 play end, 7 end card shown, 8 close clicked, 9 error.
 */
public class RewardAdHolder {

    private static final int TYPE_QUARTER = 1;
    private static final int TYPE_HALF = 2;
    private static final int TYPE_THREE_QUARTERS = 3;
    private static final int TYPE_COMPLETE = 4;
    private static final int TYPE_REWARD = 5;
    private static final int TYPE_PLAY_END = 6;
    private static final int TYPE_END_CARD_SHOW = 7;
    private static final int TYPE_CLOSE_CLICK = 8;
    private static final int TYPE_ERROR = 9;

    private final AdInfo adInfo;
    private final Set<String> reported = new HashSet<>();

    public RewardAdHolder(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void reportShow() {
        if (adInfo != null) {
            report("show", adInfo.getShowUrls());
        }
    }

    public void reportClick() {
        if (adInfo != null) {
            report("click", adInfo.getClickTrackUrls());
        }
    }

    public void reportClose() {
        if (adInfo != null) {
            report("close", adInfo.getCloseUrls());
        }
    }

    public void reportPlayComplete() {
        if (adInfo != null) {
            report("playComplete", adInfo.getPlayUrls());
        }
    }

    public void reportQuarter() {
        reportType(TYPE_QUARTER);
    }

    public void reportHalf() {
        reportType(TYPE_HALF);
    }

    public void reportThreeQuarters() {
        reportType(TYPE_THREE_QUARTERS);
    }

    public void reportComplete() {
        reportType(TYPE_COMPLETE);
    }

    public void reportReward() {
        reportType(TYPE_REWARD);
    }

    public void reportPlayEnd() {
        reportType(TYPE_PLAY_END);
    }

    public void reportEndCardShow() {
        reportType(TYPE_END_CARD_SHOW);
    }

    public void reportCloseClick() {
        reportType(TYPE_CLOSE_CLICK);
    }

    public void reportError() {
        reportType(TYPE_ERROR);
    }

    private void reportType(int type) {
        if (adInfo != null) {
            report(String.valueOf(type), adInfo.getTrackingUrls(type));
        }
    }

    /**
     * The event counts as reported even when it has no urls, so a later call sends nothing.
     */
    private synchronized void report(String event, List<String> urls) {
        if (!reported.add(event)) {
            return;
        }
        send(urls);
    }

    /**
     * Empty entries are skipped; a failed request is logged and not retried.
     */
    private static void send(List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                new HttpRequest().get(url, new RequestLogger());
            }
        }
    }
}
