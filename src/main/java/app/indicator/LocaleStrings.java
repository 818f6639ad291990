package app.indicator;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class LocaleStrings {
    private LocaleStrings() {
    }

    public static int state() {
        return 0;
    }
}
