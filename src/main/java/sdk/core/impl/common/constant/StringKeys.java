package sdk.core.impl.common.constant;

/**
 * String keys read through the string resolver. Each value is the key's own name; a key that
 * its callers format carries one placeholder per argument they pass.
 */
public final class StringKeys {

    public static final String FRAGMENT_MISSING = "FRAGMENT_MISSING";
    public static final String KEY_END_TIME = "KEY_END_TIME";
    public static final String KEY_EVENT_TYPE = "KEY_EVENT_TYPE";
    public static final String KEY_SHOW_STATUS_VIEW = "KEY_SHOW_STATUS_VIEW";
    public static final String KEY_SHOW_TITLE = "KEY_SHOW_TITLE";
    public static final String KEY_START_TIME = "KEY_START_TIME";
    public static final String KEY_TITLE_THEME_WHITE = "KEY_TITLE_THEME_WHITE";
    public static final String SDK_TYPE_10 = "SDK_TYPE_10";
    public static final String SDK_TYPE_11 = "SDK_TYPE_11";
    public static final String SDK_TYPE_12 = "SDK_TYPE_12";

    private StringKeys() {
    }
}
