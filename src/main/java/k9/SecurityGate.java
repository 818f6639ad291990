package k9;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class SecurityGate {
    private SecurityGate() {
    }

    public static int checkFlag() {
        return 0;
    }
}
