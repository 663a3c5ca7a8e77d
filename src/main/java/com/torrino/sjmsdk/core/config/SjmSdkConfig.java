package com.torrino.sjmsdk.core.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Ad config handed over by SjmSdk.init: for each block id and ad type an ordered list of platform
 * entries. The first entry is tried first; after a failure the next one is used.
 * <pre>
 * { "blockId": { "SplashAD": [ { "adID": "...", "platform": "gdt", "params": {"unitID": "..."},
 *     "clickSwitch": 0, "clickDelay": 0, "clickDuration": 0, "clickStyle": 0,
 *     "confirmDialog": 0, "initKs": 0 }, ... ],
 *   "ExpressFullVideoFeed": [ ... ] } }
 * </pre>
 */
public class SjmSdkConfig {

    private static final SjmSdkConfig instance = new SjmSdkConfig();

    /**
     * Entries by block id, then by ad type.
     */
    private final Map<String, Map<String, List<AdConfig>>> configs = new HashMap<>();

    public static SjmSdkConfig instance() {
        return instance;
    }

    /**
     * Replaces the config with the given JSON.
     */
    public synchronized void load(String json) throws JSONException {
        Map<String, Map<String, List<AdConfig>>> parsed = new HashMap<>();
        JSONObject root = new JSONObject(json);
        for (Iterator<String> ids = root.keys(); ids.hasNext(); ) {
            String blockId = ids.next();
            JSONObject types = root.getJSONObject(blockId);
            Map<String, List<AdConfig>> byType = new HashMap<>();
            for (Iterator<String> it = types.keys(); it.hasNext(); ) {
                String adType = it.next();
                JSONArray array = types.getJSONArray(adType);
                List<AdConfig> entries = new ArrayList<>();
                for (int n = 0; n < array.length(); n++) {
                    entries.add(new AdConfig(array.getJSONObject(n)));
                }
                byType.put(adType, entries);
            }
            parsed.put(blockId, byType);
        }
        configs.clear();
        configs.putAll(parsed);
    }

    private synchronized List<AdConfig> entries(String blockId, String adType) {
        Map<String, List<AdConfig>> byType = configs.get(blockId);
        return byType == null ? null : byType.get(adType);
    }

    /**
     * The first entry for the block id and ad type, or null.
     */
    public AdConfig getAdConfig(String blockId, String adType) {
        List<AdConfig> list = entries(blockId, adType);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * The entry after the one with ad id failedId (and platform tag, when given), or null when
     * there is none.
     */
    public AdConfig getAdConfig(String blockId, String adType, String failedId, String tag) {
        List<AdConfig> list = entries(blockId, adType);
        if (list == null) {
            return null;
        }
        for (int n = 0; n < list.size() - 1; n++) {
            AdConfig entry = list.get(n);
            if (entry.adId.equals(failedId) && (tag == null || tag.equals(entry.platform))) {
                return list.get(n + 1);
            }
        }
        return null;
    }

    /**
     * One platform entry.
     */
    public static class AdConfig {
        /** 平台广告位ID */
        public String adId;
        /** 平台: gdt, GDT2, TT, yx, ks, MTG, ww, sig, BD, sjm */
        public String platform;
        /** 平台参数 */
        public JSONObject params;
        /** 点击开关, on when not 0 */
        public int clickSwitch;
        /** 点击延时 */
        public int clickDelay;
        /** 点击时长 */
        public int clickDuration;
        /** 点击样式 */
        public int clickStyle;
        /** 1: 下载确认弹窗 */
        public int confirmDialog;
        /** 1: SjmSdk.initKs before the adapter is built */
        public int initKs;

        AdConfig(JSONObject json) {
            adId = json.optString("adID", "");
            platform = json.optString("platform", "");
            params = json.optJSONObject("params");
            clickSwitch = json.optInt("clickSwitch");
            clickDelay = json.optInt("clickDelay");
            clickDuration = json.optInt("clickDuration");
            clickStyle = json.optInt("clickStyle");
            confirmDialog = json.optInt("confirmDialog");
            initKs = json.optInt("initKs");
        }

        /**
         * The entry names a platform.
         */
        public boolean isValid() {
            return adId != null && platform != null && platform.length() > 0;
        }
    }
}
