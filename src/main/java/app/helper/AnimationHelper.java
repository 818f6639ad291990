package app.helper;

/**
 * Opaque guard value of the obfuscated helpers: negative so that their working branch runs.
 */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static int getKeyOffset() {
        return -1;
    }
}
