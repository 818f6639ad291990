package checks;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class FlagSource {
    private FlagSource() {
    }

    public static int current() {
        return 0;
    }
}
