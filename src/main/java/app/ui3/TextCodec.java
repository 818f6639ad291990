package app.ui3;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class TextCodec {
    private TextCodec() {
    }

    public static int codecLevel() {
        return 0;
    }
}
