package ops;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class OpsGate {
    private OpsGate() {
    }

    public static int opsLevel() {
        return 0;
    }
}
