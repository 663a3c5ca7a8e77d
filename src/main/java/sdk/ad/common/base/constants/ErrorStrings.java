/*
 * Holds string keys for errors, request fields, SDK info, web-page settings and the JS bridge
 * names. Callers pass them through the string resolver rather than using them as text directly.
 * Only the two keys with format specifiers expect arguments; the rest are used as they are.
 */
package sdk.ad.common.base.constants;

/**
 * String keys read through the string resolver. Each value is the key's own name; a key that
 * its callers format carries one placeholder per argument they pass.
 */
public final class ErrorStrings {

    public static final String ACTIVITY_MISSING = "ACTIVITY_MISSING";
    public static final String ACTIVITY_RELEASED = "ACTIVITY_RELEASED";
    public static final String ACTIVITY_UNAVAILABLE = "ACTIVITY_UNAVAILABLE";
    public static final String ASSETS_URL_PREFIX = "ASSETS_URL_PREFIX";
    public static final String EMPTY_URL_ERROR = "EMPTY_URL_ERROR";
    public static final String EMPTY_WEB_DATA = "EMPTY_WEB_DATA";
    public static final String ENCODING = "ENCODING";
    /**
     * Takes an int and then a string in that order. For example, String.format on this key with
     * 404 and "x" gives "ERROR_FORMAT404x"; swapping the argument order throws.
     */
    public static final String ERROR_FORMAT = "ERROR_FORMAT%d%s";
    public static final String GAME_BRIDGE_NAME = "GAME_BRIDGE_NAME";
    /**
     * The KEY_ constants from here to KEY_URL name fields and extras.
     */
    public static final String KEY_CHANNEL_ID = "KEY_CHANNEL_ID";
    /**
     * JSONObjectUtil resolves this key to find the reply's ad array.
     */
    public static final String KEY_DATA = "KEY_DATA";
    public static final String KEY_DEVICE_CODE = "KEY_DEVICE_CODE";
    public static final String KEY_DEVICE_INFO = "KEY_DEVICE_INFO";
    public static final String KEY_DEV_ID = "KEY_DEV_ID";
    public static final String KEY_EVENT_COUNT = "KEY_EVENT_COUNT";
    public static final String KEY_EVENT_LEVEL = "KEY_EVENT_LEVEL";
    public static final String KEY_EVENT_NAME = "KEY_EVENT_NAME";
    public static final String KEY_EVENT_PARAM = "KEY_EVENT_PARAM";
    public static final String KEY_EVENT_TAG = "KEY_EVENT_TAG";
    public static final String KEY_MEDIA_ID = "KEY_MEDIA_ID";
    public static final String KEY_OAID = "KEY_OAID";
    public static final String KEY_TIMESTAMP = "KEY_TIMESTAMP";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_TITLE_BAR_BG_COLOR = "KEY_TITLE_BAR_BG_COLOR";
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_UID = "KEY_UID";
    public static final String KEY_URL = "KEY_URL";
    public static final String MIME_TYPE = "MIME_TYPE";
    public static final String NOTIFY_EXTRA_DATA = "NOTIFY_EXTRA_DATA";
    public static final String NOTIFY_EXTRA_TITLE = "NOTIFY_EXTRA_TITLE";
    public static final String NOTIFY_EXTRA_TYPE = "NOTIFY_EXTRA_TYPE";
    public static final String OPEN_APP_ERROR = "OPEN_APP_ERROR";
    public static final String OPEN_URL_ERROR = "OPEN_URL_ERROR";
    public static final String REQUEST_FAILED = "REQUEST_FAILED";
    public static final String REQUEST_SUCCESS = "REQUEST_SUCCESS";
    /**
     * SDK_INFO_ keys are grouped by the platform details they label. Renaming a value changes what
     * the resolver looks up, not just the label.
     */
    public static final String SDK_INFO_APP_ID = "SDK_INFO_APP_ID";
    public static final String SDK_INFO_APP_KEY = "SDK_INFO_APP_KEY";
    public static final String SDK_INFO_APP_NAME = "SDK_INFO_APP_NAME";
    public static final String SDK_INFO_CHANNEL = "SDK_INFO_CHANNEL";
    public static final String SDK_INFO_DEVICE = "SDK_INFO_DEVICE";
    public static final String SDK_INFO_SECRET = "SDK_INFO_SECRET";
    public static final String SDK_INFO_TOKEN = "SDK_INFO_TOKEN";
    public static final String SDK_INFO_VERSION = "SDK_INFO_VERSION";
    /**
     * SDK_TYPE_1 to SDK_TYPE_9 continue in StringKeys as SDK_TYPE_10 to SDK_TYPE_12. Numbering has
     * to stay unique across both classes.
     */
    public static final String SDK_TYPE_1 = "SDK_TYPE_1";
    public static final String SDK_TYPE_2 = "SDK_TYPE_2";
    public static final String SDK_TYPE_3 = "SDK_TYPE_3";
    public static final String SDK_TYPE_4 = "SDK_TYPE_4";
    public static final String SDK_TYPE_5 = "SDK_TYPE_5";
    public static final String SDK_TYPE_6 = "SDK_TYPE_6";
    public static final String SDK_TYPE_7 = "SDK_TYPE_7";
    public static final String SDK_TYPE_8 = "SDK_TYPE_8";
    public static final String SDK_TYPE_9 = "SDK_TYPE_9";
    /**
     * Takes three strings and then an int. For example, the arguments "a", "b", "c" and 7 give
     * "SIGN_FORMATabc7".
     */
    public static final String SIGN_FORMAT = "SIGN_FORMAT%s%s%s%d";
    public static final String TASK_BRIDGE_NAME = "TASK_BRIDGE_NAME";
    /**
     * The WEB_ keys cover the blank-page data, URL prefixes and messages about destroying a
     * WebView.
     */
    public static final String WEB_BLANK_ENCODING = "WEB_BLANK_ENCODING";
    public static final String WEB_BLANK_MIME_TYPE = "WEB_BLANK_MIME_TYPE";
    public static final String WEB_URL_PREFIX = "WEB_URL_PREFIX";
    public static final String WEB_URL_PREFIX_OTHER = "WEB_URL_PREFIX_OTHER";
    public static final String WEB_URL_PREFIX_SECURE = "WEB_URL_PREFIX_SECURE";
    public static final String WEB_VIEW_DESTROYED = "WEB_VIEW_DESTROYED";
    public static final String WEB_VIEW_DESTROYED_MSG = "WEB_VIEW_DESTROYED_MSG";
    public static final String WEB_VIEW_DESTROY_ERROR_MSG = "WEB_VIEW_DESTROY_ERROR_MSG";
    public static final String WEB_VIEW_DESTROY_FAILED = "WEB_VIEW_DESTROY_FAILED";

    /**
     * The private constructor keeps this a holder of constants only.
     */
    private ErrorStrings() {
    }
}
