package shared.core.common.util.text;

/**
 * Turns a string key into its text. The keys carry their own text (see the key classes), so the
 * key is returned unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String key) {
        return key;
    }
}
