package app.util2;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class Codec {
    private Codec() {
    }

    public static int update() {
        return 0;
    }
}
