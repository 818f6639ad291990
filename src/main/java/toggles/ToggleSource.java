package toggles;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ToggleSource {
    private ToggleSource() {
    }

    public static int guardValue() {
        return 0;
    }
}
