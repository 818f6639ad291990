package ja;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class JaFlags {
    private JaFlags() {
    }

    public static int checkFlag() {
        return 0;
    }
}
