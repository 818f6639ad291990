package dialogutil;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class OptionGate {
    private OptionGate() {
    }

    public static int checkValue() {
        return 0;
    }
}
