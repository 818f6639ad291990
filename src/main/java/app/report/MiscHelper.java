package app.report;

/** Opaque checks that obfuscated callers test: fixed values that keep them on their working branch. */
public final class MiscHelper {
    private MiscHelper() {
    }

    public static int seedC = 0;
}
