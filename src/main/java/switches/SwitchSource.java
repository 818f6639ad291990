package switches;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class SwitchSource {
    private SwitchSource() {
    }

    public static int current() {
        return 1;
    }

    public static int switchValue() {
        return 1;
    }
}
