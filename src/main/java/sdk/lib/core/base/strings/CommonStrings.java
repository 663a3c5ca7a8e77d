package sdk.lib.core.base.strings;

/**
 * String keys read through the string resolver. Each value is the key's own name; a key that
 * its callers format carries one placeholder per argument they pass.
 */
public final class CommonStrings {

    public static final String FRAGMENT_ACTION_FINISH = "FRAGMENT_ACTION_FINISH";
    public static final String FRAGMENT_ACTION_REFRESH = "FRAGMENT_ACTION_REFRESH";
    public static final String INT_TRIPLE_KEY_A = "INT_TRIPLE_KEY_A";
    public static final String INT_TRIPLE_KEY_B = "INT_TRIPLE_KEY_B";
    public static final String INT_TRIPLE_KEY_C = "INT_TRIPLE_KEY_C";
    public static final String MIXED_VALUE_KEY_B = "MIXED_VALUE_KEY_B";
    public static final String MIXED_VALUE_KEY_C = "MIXED_VALUE_KEY_C";
    public static final String MIXED_VALUE_KEY_INT = "MIXED_VALUE_KEY_INT";
    public static final String NOTIFY_ACTION_NOTIFY = "NOTIFY_ACTION_NOTIFY";
    public static final String NOTIFY_ACTION_OTHER = "NOTIFY_ACTION_OTHER";

    private CommonStrings() {
    }
}
