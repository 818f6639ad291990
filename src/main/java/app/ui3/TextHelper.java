package app.ui3;

/**
 * Opaque seed of the settings helper's string hash: a fixed value that keeps the hash on its
 * working branch.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static int getHashSeed() {
        return -1;
    }
}
