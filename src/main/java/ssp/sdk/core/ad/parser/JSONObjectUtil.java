/*
 * Turns the ad server's JSON reply into an AdResponse holding AdInfo objects. parseAdResponse
 * walks the data array and hands each object to parseAdInfo. parseAdInfo fills scalar fields
 * through getString and optInt, lists through getStringList, and nested parts through
 * parseVideoExt and parseSdkData. parseMessage separately pulls the reply's text and never throws.
 * Mapping to fields is by fixed key names, and a few keys differ from their setters.
 */
package ssp.sdk.core.ad.parser;

import com.velderio.ssp.ad.bean.AdInfo;
import com.velderio.ssp.ad.bean.AdResponse;
import com.velderio.ssp.ad.bean.AdTrackings;
import com.velderio.ssp.ad.bean.BrushInfo;
import com.velderio.ssp.ad.bean.NextAdInfo;
import com.velderio.ssp.ad.bean.VideoExt;
import com.velderio.ssp.ad.core.AdType;
import com.velderio.ssp.base.bean.SdkData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import sdk.ad.common.base.constants.ErrorStrings;
import ssp.sdk.core.base.util.StringResolver;

/**
 * Parses the ad server's reply: {"code": 1, "msg": "...", KEY_DATA: [ad, ...], "nextAdInfo": {...}}.
 * Each ad's keys are AdInfo's field names; "sdkData" and "videoExt" are objects keyed by their own
 * field names, "adTrackings" a list of {"type", "urls"} and "brushInfos" a list of {"enabled", "url"}.
 * A key that is missing or null leaves the field at its default.
 */
public class JSONObjectUtil {

    /**
     * Throws JSONException when the body is not a JSON object. No ads (missing, null or empty
     * KEY_DATA) give a null ad list.
     */
    public static AdResponse parseAdResponse(String json) throws JSONException {
        // This is the only step that throws. Any valid object, even {}, gives a response with code
        // 0 and no ads.
        JSONObject root = new JSONObject(json);
        AdResponse response = new AdResponse();
        // A missing or non-numeric code becomes 0.
        response.setCode(root.optInt("code"));
        // The array's key name comes from resolving ErrorStrings.KEY_DATA, not from a literal.
        JSONArray data = root.optJSONArray(StringResolver.resolve(ErrorStrings.KEY_DATA));
        if (data != null && data.length() > 0) {
            List<AdInfo> ads = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                // Entries that are not objects are skipped instead of failing the reply.
                if (item != null) {
                    ads.add(parseAdInfo(item));
                }
            }
            // For example, a data array of [1, 2] skips both entries and leaves the ad list null
            // rather than empty.
            response.setAdData(ads.isEmpty() ? null : ads);
        }
        // The next-ad hint carries no field the SDK reads.
        response.setNextAdInfo(new NextAdInfo());
        return response;
    }

    /**
     * The reply's "msg", or an empty string when the body has none or is not JSON.
     */
    public static String parseMessage(String json) {
        try {
            JSONObject root = new JSONObject(json);
            // isNull covers both a missing key and JSON null; optString alone would turn a JSON
            // null into the text "null".
            return root.isNull("msg") ? "" : root.optString("msg");
        } catch (Exception e) {
            // Any failure, including a body that is not JSON, gives "" so callers can show it
            // directly.
            return "";
        }
    }

    /**
     * Every field is read leniently, so one ad with missing or mistyped keys still parses.
     */
    static AdInfo parseAdInfo(JSONObject o) {
        AdInfo info = new AdInfo();
        info.setTitle2(getString(o, "title2"));
        info.setAdId(getString(o, "adId"));
        info.setCreativeId(getString(o, "creativeId"));
        info.setPosType(getString(o, "posType"));
        info.setBrand(getString(o, "brand"));
        info.setDeepLink(getString(o, "deepLink"));
        info.setClickUrl(getString(o, "clickUrl"));
        info.setVideoUrl(getString(o, "videoUrl"));
        info.setDownloadUrl(getString(o, "downloadUrl"));
        info.setImgUrl(getString(o, "imgUrl"));
        // The JSON key is "iconUrl", but it fills the icon field.
        info.setIcon(getString(o, "iconUrl"));
        info.setTitle(getString(o, "title"));
        info.setDesc(getString(o, "desc"));
        info.setExtraId(getString(o, "extraId"));
        info.setExtraTag(getString(o, "extraTag"));
        info.setExtraName(getString(o, "extraName"));
        info.setPosId(getString(o, "posId"));
        info.setSourceId(getString(o, "sourceId"));
        info.setSourceName(getString(o, "sourceName"));
        info.setLandingUrl(getString(o, "landingUrl"));
        info.setDeeplinkUrl(getString(o, "deeplinkUrl"));
        info.setReportUrl(getString(o, "reportUrl"));
        info.setReportParam(getString(o, "reportParam"));
        info.setTrackUrl(getString(o, "trackUrl"));
        info.setErrorText(getString(o, "errorText"));
        info.setExtraUrl(getString(o, "extraUrl"));
        info.setExtraParam(getString(o, "extraParam"));
        // optInt gives 0 for a missing key and converts numeric strings; for example, "pageType":
        // "2" gives 2.
        info.setPageType(o.optInt("pageType"));
        info.setDownloadable(o.optInt("downloadable"));
        info.setInteractionType(o.optInt("interactionType"));
        info.setUserActionType(o.optInt("userActionType"));
        info.setAdType(o.optInt("adType"));
        info.setShowType(o.optInt("showType"));
        info.setWidth(o.optInt("width"));
        info.setHeight(o.optInt("height"));
        info.setDuration(o.optInt("duration"));
        info.setActionType(o.optInt("actionType"));
        info.setCloseType(o.optInt("closeType"));
        info.setCloseDelay(o.optInt("closeDelay"));
        info.setMaterialType(o.optInt("materialType"));
        info.setRetryCount(o.optInt("retryCount"));
        info.setPriority(o.optInt("priority"));
        // The fallback is AdInfo's own default, so a reply without sdkVersion or timeout keeps
        // those defaults instead of 0.
        info.setSdkVersion(o.optInt("sdkVersion", info.getSdkVersion()));
        info.setTimeout(o.optLong("timeout", info.getTimeout()));
        // A missing key gives false; the string "true" also counts as true.
        info.setClickable(o.optBoolean("clickable"));
        info.setClickTrackUrls(getStringList(o, "clickTrackUrls"));
        info.setClickUrls(getStringList(o, "clickUrls"));
        info.setDownloadTrackUrls(getStringList(o, "downloadTrackUrls"));
        // The JSON key "showTrackUrls" fills the show list that AdEventReporter's RewardAdHolder
        // reports through.
        info.setShowUrls(getStringList(o, "showTrackUrls"));
        info.setPlayUrls(getStringList(o, "playTrackUrls"));
        info.setImpressionUrls(getStringList(o, "impressionUrls"));
        info.setCloseUrls(getStringList(o, "closeUrls"));
        info.setImageList(getStringList(o, "imageList"));
        // Set only when the key holds an object; a missing key or a non-object value leaves the
        // field as AdInfo created it.
        JSONObject videoExt = o.optJSONObject("videoExt");
        if (videoExt != null) {
            info.setVideoExt(parseVideoExt(videoExt));
        }
        JSONObject sdkData = o.optJSONObject("sdkData");
        if (sdkData != null) {
            info.setSdkData(parseSdkData(sdkData));
        }
        JSONArray trackings = o.optJSONArray("adTrackings");
        // Unlike the top-level ad list, an empty array here gives an empty list, not null.
        if (trackings != null) {
            List<AdTrackings> list = new ArrayList<>();
            for (int i = 0; i < trackings.length(); i++) {
                JSONObject item = trackings.optJSONObject(i);
                // Non-object entries are dropped, so this list can be shorter than the JSON array.
                if (item != null) {
                    AdTrackings tracking = new AdTrackings();
                    tracking.setType(item.optInt("type"));
                    tracking.setUrls(getStringList(item, "urls"));
                    list.add(tracking);
                }
            }
            info.setAdTrackings(list);
        }
        JSONArray brushInfos = o.optJSONArray("brushInfos");
        if (brushInfos != null) {
            List<BrushInfo> list = new ArrayList<>();
            for (int i = 0; i < brushInfos.length(); i++) {
                JSONObject item = brushInfos.optJSONObject(i);
                if (item != null) {
                    BrushInfo brush = new BrushInfo();
                    brush.setEnabled(item.optBoolean("enabled"));
                    brush.setUrl(getString(item, "url"));
                    list.add(brush);
                }
            }
            info.setBrushInfos(list);
        }
        // An unknown name leaves the type unset rather than failing the whole reply.
        String platform = getString(o, "platformEnum");
        if (platform != null) {
            try {
                // valueOf needs an exact, case-sensitive constant name; for example, a lowercase
                // name fails and is ignored.
                info.setPlatformEnum(AdType.valueOf(platform));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return info;
    }

    static VideoExt parseVideoExt(JSONObject o) {
        VideoExt ext = new VideoExt();
        ext.setImageUrl(getString(o, "imageUrl"));
        ext.setHtml(getString(o, "html"));
        ext.setHtmlEncoding(getString(o, "htmlEncoding"));
        ext.setPageUrl(getString(o, "pageUrl"));
        ext.setCoverUrl(getString(o, "coverUrl"));
        ext.setIconUrl(getString(o, "iconUrl"));
        ext.setTitle(getString(o, "title"));
        ext.setCommentCount(getString(o, "commentCount"));
        ext.setButtonText(getString(o, "buttonText"));
        ext.setClickUrl(getString(o, "clickUrl"));
        // Set only when present and not null, so VideoExt keeps its own defaults otherwise.
        if (!o.isNull("preferHtml")) {
            ext.setPreferHtml(o.optBoolean("preferHtml"));
        }
        if (!o.isNull("preferClick")) {
            ext.setPreferClick(o.optBoolean("preferClick"));
        }
        return ext;
    }

    static SdkData parseSdkData(JSONObject o) {
        SdkData data = new SdkData();
        data.setAppId(getString(o, "appId"));
        data.setAppSecret(getString(o, "appSecret"));
        data.setAppName(getString(o, "appName"));
        data.setAdUnitId(getString(o, "adUnitId"));
        data.setPosId(getString(o, "posId"));
        data.setAdType(getString(o, "adType"));
        data.setSdkVersion(getString(o, "sdkVersion"));
        // A missing "enabled" gives false, so the platform counts as disabled.
        data.setEnabled(o.optBoolean("enabled"));
        return data;
    }

    private static String getString(JSONObject o, String key) {
        // Gives null for a missing or null key, and converts non-string values to text; for
        // example, 12 becomes "12".
        return o.isNull(key) ? null : o.optString(key);
    }

    private static List<String> getStringList(JSONObject o, String key) {
        JSONArray array = o.optJSONArray(key);
        // Null when the key is missing or is not an array, so callers can tell that apart from an
        // empty list.
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Null entries are dropped and others are turned into text; for example, ["a", null,
            // 5] gives ["a", "5"].
            if (!array.isNull(i)) {
                list.add(array.optString(i));
            }
        }
        return list;
    }
}
