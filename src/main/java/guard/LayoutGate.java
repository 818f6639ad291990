package guard;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class LayoutGate {
    private LayoutGate() {
    }

    public static int seed() {
        return 1;
    }
}
