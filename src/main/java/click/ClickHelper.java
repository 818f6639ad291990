package click;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ClickHelper {
    private ClickHelper() {
    }

    public static int guardValue() {
        return 0;
    }
}
