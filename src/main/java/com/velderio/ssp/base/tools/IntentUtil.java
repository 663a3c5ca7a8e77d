/*
 * Keeps the login session and config values as strings in one private SharedPreferences file,
 * wraps PackageManager lookups for the app label, installed packages and activities that can take
 * an intent, and hashes text to MD5 hex. Each call reads ContextHolder's context, so that context
 * has to be set before any method here runs.
 */
package com.velderio.ssp.base.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.velderio.ssp.base.bean.ConfigEntry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import sspsdk.core.impl.base.app.ContextHolder;

/**
 * Saved login state and config (SharedPreferences of the SDK's context), app and intent checks,
 * and the MD5 digest.
 */
public class IntentUtil {
    private static final String PREFS_NAME = "ssp_sdk";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_LOGIN_TOKEN = "login_token";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_SESSION_KEY = "session_key";

    /**
     * The file is looked up on each call rather than cached; the system hands back the same
     * instance for the same name, so values written through save are seen by later reads.
     */
    private static SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a getter
     * called right after sees the new value, but a process kill at that moment can lose it.
     */
    private static void save(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void saveUserId(String userId) {
        save(KEY_USER_ID, userId);
    }

    public static void saveLoginToken(String token) {
        save(KEY_LOGIN_TOKEN, token);
    }

    public static void saveAccessToken(String accessToken) {
        save(KEY_ACCESS_TOKEN, accessToken);
    }

    public static void saveSessionKey(String sessionKey) {
        save(KEY_SESSION_KEY, sessionKey);
    }

    public static String getUserId() {
        return prefs().getString(KEY_USER_ID, null);
    }

    public static String getLoginToken() {
        return prefs().getString(KEY_LOGIN_TOKEN, null);
    }

    public static String getAccessToken() {
        return prefs().getString(KEY_ACCESS_TOKEN, null);
    }

    public static String getSessionKey() {
        return prefs().getString(KEY_SESSION_KEY, null);
    }

    /**
     * @return the saved config value under key, or null when none is saved
     */
    public static ConfigEntry getConfig(String key) {
        // Config values share the file with the session keys, so a key such as user_id returns the
        // saved user id wrapped in a ConfigEntry.
        String value = prefs().getString(key, null);
        return value == null ? null : new ConfigEntry(value);
    }

    public static String getAppName() {
        Context context = ContextHolder.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Whether some activity on the device can handle the intent.
     */
    public static boolean canHandle(Intent intent) {
        return intent.resolveActivity(ContextHolder.getContext().getPackageManager()) != null;
    }

    public static boolean canHandleUrl(String url) {
        return canHandle(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            ContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * MD5 of the UTF-8 text as 32 lower-case hex digits.
     */
    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // b & 0xff turns the signed byte into 0-255 before formatting, so byte -1 gives ff
                // rather than a sign-extended value, and %02x pads 10 to 0a; the 16 digest bytes
                // therefore give exactly 32 digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            AdReporter.logError(e.getMessage());
            return "";
        }
    }
}
