package sdk.ad.common.base.constants;

/**
 * String keys read through the string resolver. Each value is the key's own name; a key that
 * its callers format carries one placeholder per argument they pass.
 */
public final class LogMessages {

    public static final String DATA_PARSE_ERROR = "DATA_PARSE_ERROR";
    public static final String GAME_PAGE_LOADED = "GAME_PAGE_LOADED";
    public static final String SUPER_TASK_PAGE_LOADED = "SUPER_TASK_PAGE_LOADED";
    public static final String TASK_PAGE_LOADED = "TASK_PAGE_LOADED";

    private LogMessages() {
    }
}
