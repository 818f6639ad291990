package common;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class CommonGate {
    private CommonGate() {
    }

    public static int commonLevel() {
        return 0;
    }
}
