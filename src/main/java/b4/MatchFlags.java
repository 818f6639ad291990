package b4;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class MatchFlags {
    private MatchFlags() {
    }

    public static int checkFlag() {
        return 0;
    }
}
