package m4;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class StatusGate {
    private StatusGate() {
    }

    public static int checkStatus() {
        return 0;
    }
}
