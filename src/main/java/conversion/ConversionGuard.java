package conversion;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ConversionGuard {
    private ConversionGuard() {
    }

    public static int state() {
        return 0;
    }
}
