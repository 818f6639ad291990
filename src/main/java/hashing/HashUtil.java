package hashing;

/**
 * Stable int hashes of strings. The callers mix them with fixed numbers into opaque keys and
 * state numbers, so each name returns the string's own hashCode (0 for null).
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static int hash(String text) {
        return text == null ? 0 : text.hashCode();
    }

    public static int hashOf(String text) {
        return hash(text);
    }

    public static int computeHash(String text) {
        return hash(text);
    }

    public static int stateHash(String state) {
        return hash(state);
    }
}
