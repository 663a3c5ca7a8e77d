/*
 * Constants naming the SDK's error, status and log messages. StringResolver.resolve and decode
 * hand a key back unchanged, so the text a caller ends up with is the constant itself. For the
 * eight constants ending in format placeholders, the text is that name with the formatted
 * arguments appended directly after it. The class holds no state and is only read through its
 * static fields.
 */
package ssp.sdk.core.ad.strings;

/**
 * String keys read through the string resolver. Each value is the key's own name; a key that
 * its callers format carries one placeholder per argument they pass.
 */
public final class ErrorMessageKeys {

    /**
     * Takes an int and then two strings. For example, String.format with 4001, "x" and "y" yields
     * AD_ERROR_FORMAT4001xy, with no separator, because the key is its own text. A non-integer
     * first argument throws IllegalFormatConversionException.
     */
    public static final String AD_ERROR_FORMAT = "AD_ERROR_FORMAT%d%s%s";
    /**
     * Keys without placeholders are used as they are; formatting one of them ignores any arguments
     * passed.
     */
    public static final String AD_INFO_EXTRA = "AD_INFO_EXTRA";
    public static final String AD_LOAD_CALLBACK_ERROR = "AD_LOAD_CALLBACK_ERROR";
    public static final String CALLBACK_ERROR = "CALLBACK_ERROR";
    public static final String DEFAULT_REGISTER_VIEW = "DEFAULT_REGISTER_VIEW";
    public static final String DOWNLOAD_FAILED = "DOWNLOAD_FAILED";
    public static final String EMPTY_AD_LIST = "EMPTY_AD_LIST";
    public static final String FEED_AD_ERROR_PREFIX = "FEED_AD_ERROR_PREFIX";
    public static final String FEED_REGISTER_VIEW = "FEED_REGISTER_VIEW";
    public static final String FULL_SCREEN_AD_EMPTY = "FULL_SCREEN_AD_EMPTY";
    public static final String FULL_SCREEN_VIDEO_DOWNLOAD_FAILED = "FULL_SCREEN_VIDEO_DOWNLOAD_FAILED";
    public static final String HTML_LOAD_MESSAGE = "HTML_LOAD_MESSAGE";
    /**
     * Takes an int code and one string; RENDER_FAIL_FORMAT and VIDEO_ERROR_FORMAT have the same
     * %d%s shape.
     */
    public static final String INIT_FAILED = "INIT_FAILED%d%s";
    public static final String INIT_PLATFORMS = "INIT_PLATFORMS";
    public static final String INIT_SUCCESS = "INIT_SUCCESS";
    public static final String INVALID_AD_MESSAGE = "INVALID_AD_MESSAGE";
    public static final String KS_REGISTER_VIEW = "KS_REGISTER_VIEW";
    public static final String KS_REGISTER_VIEW_DONE = "KS_REGISTER_VIEW_DONE";
    /**
     * Same %d%s%s shape as AD_ERROR_FORMAT, as are LOAD_ERROR_FORMAT,
     * REWARD_VIDEO_LOAD_ERROR_FORMAT and TT_ERROR_FORMAT. Passing fewer arguments than
     * placeholders throws MissingFormatArgumentException, and extra arguments are ignored.
     */
    public static final String LOAD_ERROR = "LOAD_ERROR%d%s%s";
    public static final String LOAD_ERROR_FORMAT = "LOAD_ERROR_FORMAT%d%s%s";
    public static final String LOAD_TIMEOUT = "LOAD_TIMEOUT";
    public static final String MULTI_STYLE_BANNER = "MULTI_STYLE_BANNER";
    public static final String MULTI_STYLE_DEFAULT_BANNER = "MULTI_STYLE_DEFAULT_BANNER";
    public static final String MULTI_STYLE_DRAW_FEED_FAIL = "MULTI_STYLE_DRAW_FEED_FAIL";
    public static final String MULTI_STYLE_FEED = "MULTI_STYLE_FEED";
    public static final String MULTI_STYLE_FULL_SCREEN_VIDEO_FAIL = "MULTI_STYLE_FULL_SCREEN_VIDEO_FAIL";
    public static final String MULTI_STYLE_IMG_TXT_BANNER = "MULTI_STYLE_IMG_TXT_BANNER";
    public static final String MULTI_STYLE_INIT = "MULTI_STYLE_INIT";
    public static final String MULTI_STYLE_INTERACTION = "MULTI_STYLE_INTERACTION";
    public static final String MULTI_STYLE_NATIVE_EXPRESS_FAIL = "MULTI_STYLE_NATIVE_EXPRESS_FAIL";
    public static final String MULTI_STYLE_REGISTER_VIEW = "MULTI_STYLE_REGISTER_VIEW";
    public static final String MULTI_STYLE_REWARD_VIDEO = "MULTI_STYLE_REWARD_VIDEO";
    public static final String MULTI_STYLE_SPLASH = "MULTI_STYLE_SPLASH";
    public static final String MULTI_STYLE_TXT_BANNER = "MULTI_STYLE_TXT_BANNER";
    public static final String NO_AD = "NO_AD";
    public static final String NO_AD_MESSAGE = "NO_AD_MESSAGE";
    public static final String RENDER_FAILED = "RENDER_FAILED";
    public static final String RENDER_FAIL_FORMAT = "RENDER_FAIL_FORMAT%d%s";
    public static final String RENDER_FAIL_MESSAGE = "RENDER_FAIL_MESSAGE";
    public static final String REWARD_CALLBACK_FAIL_MESSAGE = "REWARD_CALLBACK_FAIL_MESSAGE";
    public static final String REWARD_VIDEO_AD_NULL = "REWARD_VIDEO_AD_NULL";
    public static final String REWARD_VIDEO_DOWNLOAD_FAILED = "REWARD_VIDEO_DOWNLOAD_FAILED";
    public static final String REWARD_VIDEO_LOAD_ERROR_FORMAT = "REWARD_VIDEO_LOAD_ERROR_FORMAT%d%s%s";
    public static final String REWARD_VIDEO_PLAY_ERROR = "REWARD_VIDEO_PLAY_ERROR";
    public static final String SECONDARY_REGISTER_VIEW = "SECONDARY_REGISTER_VIEW";
    public static final String TT_ERROR_FORMAT = "TT_ERROR_FORMAT%d%s%s";
    public static final String VIDEO_ERROR_FORMAT = "VIDEO_ERROR_FORMAT%d%s";

    /**
     * Private, so no instance is ever built.
     */
    private ErrorMessageKeys() {
    }
}
