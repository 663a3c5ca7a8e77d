/*
 * Checks that an AdInfo parsed by JSONObjectUtil.parseAdResponse survives a Parcel round trip.
 * Every string, int and list field and each nested part (videoExt, sdkData, adTrackings) gets a
 * distinct value. The copy is written again, and its bytes must match those of the first parcel.
 * Spot checks on getters then confirm that values landed in the right fields.
 */
package com.velderio.ssp.ad.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.velderio.ssp.ad.core.AdType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ssp.sdk.core.ad.parser.JSONObjectUtil;

@RunWith(RobolectricTestRunner.class)
public class AdInfoTest {

    @Test
    public void parcelRoundTripKeepsTheAdAndItsNestedParts() throws Exception {
        // Every field gets its own value, so fields read in the wrong order show up.
        JSONObject ad = new JSONObject();
        String[] strings = {"title2", "adId", "creativeId", "posType", "brand", "deepLink", "clickUrl",
                "videoUrl", "downloadUrl", "imgUrl", "iconUrl", "title", "desc", "extraId", "extraTag",
                "extraName", "posId", "sourceId", "sourceName", "landingUrl", "deeplinkUrl", "reportUrl",
                "reportParam", "trackUrl", "errorText", "extraUrl", "extraParam"};
        // Filled with 10 plus the index, so pageType gets 10 and sdkVersion, the sixteenth, gets
        // 25; no two int fields share a value.
        String[] ints = {"pageType", "downloadable", "interactionType", "userActionType", "adType", "showType",
                "width", "height", "duration", "actionType", "closeType", "closeDelay", "materialType",
                "retryCount", "priority", "sdkVersion"};
        String[] lists = {"clickTrackUrls", "clickUrls", "downloadTrackUrls", "showTrackUrls", "playTrackUrls",
                "impressionUrls", "closeUrls", "imageList"};
        for (String key : strings) {
            ad.put(key, key + "-v");
        }
        for (int i = 0; i < ints.length; i++) {
            ad.put(ints[i], 10 + i);
        }
        for (String key : lists) {
            // Each list holds two entries, key-1 and key-2, so a list read back short or read into
            // another list changes the bytes.
            ad.put(key, new JSONArray().put(key + "-1").put(key + "-2"));
        }
        ad.put("timeout", 7000L).put("clickable", true).put("platformEnum", "Express")
                .put("videoExt", new JSONObject().put("title", "ext-title").put("pageUrl", "ext-page").put("preferHtml", true))
                .put("sdkData", new JSONObject().put("appId", "SDK_TYPE_3").put("adUnitId", "unit").put("posId", "sdk-pos"))
                .put("adTrackings", new JSONArray().put(new JSONObject().put("type", 5).put("urls", new JSONArray().put("reward-url"))));
        // The ad sits under KEY_DATA in a response with code 1, and the first parsed entry is
        // used.
        AdInfo info = JSONObjectUtil.parseAdResponse(new JSONObject().put("code", 1)
                .put("KEY_DATA", new JSONArray().put(ad)).toString()).getAdData().get(0);

        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AdInfo copy = AdInfo.CREATOR.createFromParcel(parcel);

        // No unread bytes means createFromParcel consumed exactly what writeToParcel wrote.
        assertEquals(0, parcel.dataAvail());
        Parcel again = Parcel.obtain();
        copy.writeToParcel(again, 0);
        // Equal bytes from the copy's own write show that reading and writing follow the same
        // field order with nothing lost.
        assertArrayEquals(parcel.marshall(), again.marshall());
        assertEquals("adId-v", copy.getAdId());
        assertEquals("desc-v", copy.getDesc());
        assertEquals(7000L, copy.getTimeout());
        assertEquals(AdType.Express, copy.getPlatformEnum());
        assertEquals("[showTrackUrls-1, showTrackUrls-2]", copy.getShowUrls().toString());
        assertEquals("ext-page", copy.getVideoExt().getPageUrl());
        assertEquals(Boolean.TRUE, copy.getVideoExt().getPreferHtml());
        // getTrackingUrls(5) returns the URL list of the adTrackings entry whose type is 5.
        assertEquals("[reward-url]", copy.getTrackingUrls(5).toString());
        assertEquals("unit", copy.getSdkData().getAdUnitId());
    }
}
