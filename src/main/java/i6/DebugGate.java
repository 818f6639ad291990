package i6;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class DebugGate {
    private DebugGate() {
    }

    public static int checkCount() {
        return 0;
    }
}
