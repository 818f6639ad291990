package hashing;

/**
 * Stable int hashes of strings. The callers mix them with fixed numbers into opaque keys and
 * state numbers, so each name returns the string's own hashCode (0 for null).
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int hash(String text) {
        return text == null ? 0 : text.hashCode();
    }

    public static int hashOf(String text) {
        return hash(text);
    }

    public static int hashString(String text) {
        return hash(text);
    }

    public static int keyHash(String key) {
        return hash(key);
    }

    public static int checksum(String text) {
        return hash(text);
    }

    public static int decodeString(String text) {
        return hash(text);
    }
}
