package app.misc;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class LoginUtils {
    private LoginUtils() {
    }

    public static int loginLevel() {
        return 0;
    }
}
