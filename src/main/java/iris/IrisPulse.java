package iris;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class IrisPulse {
    private IrisPulse() {
    }

    public static int pulse() {
        return 0;
    }
}
