package base;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class BaseGate {
    private BaseGate() {
    }

    public static int baseLevel() {
        return 0;
    }
}
