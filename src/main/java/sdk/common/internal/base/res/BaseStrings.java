package sdk.common.internal.base.res;

/**
 * String keys read through the string resolver. Each value is the key's own name; a key that
 * its callers format carries one placeholder per argument they pass.
 */
public final class BaseStrings {

    public static final String ACTIVITY_NULL_MSG = "ACTIVITY_NULL_MSG";

    private BaseStrings() {
    }
}
