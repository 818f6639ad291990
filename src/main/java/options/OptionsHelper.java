package options;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class OptionsHelper {
    private OptionsHelper() {
    }

    public static int flag() {
        return 0;
    }
}
