package s0;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class S0Flags {
    private S0Flags() {
    }

    public static int checkFlag() {
        return 0;
    }
}
