package status;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class StatusChecker {
    private StatusChecker() {
    }

    public static int getStatus() {
        return 0;
    }
}
