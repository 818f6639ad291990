package gate;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ResultGate {
    private ResultGate() {
    }

    public static int seed() {
        return 0;
    }
}
