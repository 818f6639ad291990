package lb;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static int checkFlag() {
        return 0;
    }
}
