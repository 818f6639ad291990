package alerts;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class DialogGate {
    private DialogGate() {
    }

    public static int getSeed() {
        return 0;
    }
}
