package display;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class VisibilityChecker {
    private VisibilityChecker() {
    }

    public static int refresh() {
        return 0;
    }
}
