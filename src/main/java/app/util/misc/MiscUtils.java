package app.util.misc;

/**
 * Opaque guard value of the obfuscated helpers: negative so that their working branch runs.
 */
public final class MiscUtils {
    private MiscUtils() {
    }

    public static int computeSeed() {
        return -1;
    }
}
