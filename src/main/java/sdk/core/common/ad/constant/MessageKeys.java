package sdk.core.common.ad.constant;

/**
 * String keys read through the string resolver. Each value is the key's own name; a key that
 * its callers format carries one placeholder per argument they pass.
 */
public final class MessageKeys {

    public static final String BAIDU_BANNER = "BAIDU_BANNER";
    public static final String BAIDU_FULL_SCREEN_VIDEO = "BAIDU_FULL_SCREEN_VIDEO";
    public static final String BAIDU_INIT = "BAIDU_INIT";
    public static final String BAIDU_INTERSTITIAL = "BAIDU_INTERSTITIAL";
    public static final String BAIDU_NATIVE = "BAIDU_NATIVE";
    public static final String BAIDU_NATIVE_REGISTER = "BAIDU_NATIVE_REGISTER";
    public static final String BAIDU_NATIVE_REGISTERED = "BAIDU_NATIVE_REGISTERED";
    public static final String BAIDU_REWARD_VIDEO = "BAIDU_REWARD_VIDEO";
    public static final String BAIDU_SPLASH = "BAIDU_SPLASH";
    public static final String GDT_DOWNLOAD_NATIVE_REGISTER = "GDT_DOWNLOAD_NATIVE_REGISTER";
    public static final String MIMO_NATIVE_REGISTER = "MIMO_NATIVE_REGISTER";
    public static final String MIMO_NATIVE_REGISTERED = "MIMO_NATIVE_REGISTERED";
    public static final String NO_AD_FORMAT = "NO_AD_FORMAT%d%s%s";
    public static final String STUB_NATIVE_REGISTER = "STUB_NATIVE_REGISTER";

    private MessageKeys() {
    }
}
