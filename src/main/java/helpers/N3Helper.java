package helpers;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class N3Helper {
    private N3Helper() {
    }

    public static int getFlag() {
        return 0;
    }
}
