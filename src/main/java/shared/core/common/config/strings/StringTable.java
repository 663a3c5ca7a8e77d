package shared.core.common.config.strings;

/**
 * String keys read through the string resolver. Each value is the key's own name; a key that
 * its callers format carries one placeholder per argument they pass.
 */
public final class StringTable {

    public static final String CLOSE_CLICK = "CLOSE_CLICK";
    public static final String LOAD_END_HTML = "LOAD_END_HTML";
    public static final String VIDEO_COMPLETE = "VIDEO_COMPLETE";
    public static final String VIDEO_ERROR_FORMAT = "VIDEO_ERROR_FORMAT%d%d";

    private StringTable() {
    }
}
