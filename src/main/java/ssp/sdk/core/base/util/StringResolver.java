package ssp.sdk.core.base.util;

/**
 * Resolves a string key to its text. The keys carry their own text (see the key classes), so
 * both methods return the key unchanged.
 */
public final class StringResolver {

    private StringResolver() {
    }

    public static String resolve(String key) {
        return key;
    }

    public static String decode(String key) {
        return key;
    }
}
