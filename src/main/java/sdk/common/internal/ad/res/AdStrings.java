/*
 * Holds string keys for log lines and messages of the ad views, read through the string resolver.
 * The only key with a format specifier is TT_EXPRESS_SIZE_KEY_FORMAT, which takes one int. The
 * others are used as they are.
 */
package sdk.common.internal.ad.res;

/**
 * String keys read through the string resolver. Each value is the key's own name; a key that
 * its callers format carries one placeholder per argument they pass.
 */
public final class AdStrings {

    public static final String TT_BANNER_LOAD_LOG = "TT_BANNER_LOAD_LOG";
    public static final String TT_DRAW_LOAD_LOG = "TT_DRAW_LOAD_LOG";
    public static final String TT_EXPRESS_SIZE_ERROR_LOG = "TT_EXPRESS_SIZE_ERROR_LOG";
    /**
     * Takes one int; for example, 3 gives "TT_EXPRESS_SIZE_KEY_FORMAT3".
     */
    public static final String TT_EXPRESS_SIZE_KEY_FORMAT = "TT_EXPRESS_SIZE_KEY_FORMAT%d";
    public static final String TT_FEED_LOAD_LOG = "TT_FEED_LOAD_LOG";
    public static final String TT_FEED_REGISTERED_LOG = "TT_FEED_REGISTERED_LOG";
    public static final String TT_FEED_REGISTER_LOG = "TT_FEED_REGISTER_LOG";
    public static final String TT_FULL_SCREEN_LOAD_LOG = "TT_FULL_SCREEN_LOAD_LOG";
    public static final String TT_INIT_LOG = "TT_INIT_LOG";
    public static final String TT_INTERSTITIAL_LOAD_LOG = "TT_INTERSTITIAL_LOAD_LOG";
    public static final String TT_NATIVE_EXPRESS_LOAD_LOG = "TT_NATIVE_EXPRESS_LOAD_LOG";
    public static final String TT_NOT_VIEW_GROUP_MSG = "TT_NOT_VIEW_GROUP_MSG";
    public static final String TT_REWARD_VIDEO_LOAD_LOG = "TT_REWARD_VIDEO_LOAD_LOG";
    public static final String TT_SPLASH_LOAD_LOG = "TT_SPLASH_LOAD_LOG";
    /**
     * The two VIVO_ keys parallel the TT_FEED register and registered pair.
     */
    public static final String VIVO_NATIVE_REGISTERED_LOG = "VIVO_NATIVE_REGISTERED_LOG";
    public static final String VIVO_NATIVE_REGISTER_LOG = "VIVO_NATIVE_REGISTER_LOG";

    /**
     * The private constructor keeps the class uninstantiable.
     */
    private AdStrings() {
    }
}
