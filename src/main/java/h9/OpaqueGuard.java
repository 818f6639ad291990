package h9;

/**
 * Opaque check of the settings helper: a fixed value that keeps its login forward on the working
 * branch.
 */
public final class OpaqueGuard {
    private OpaqueGuard() {
    }

    public static int value() {
        return 1;
    }
}
