package appguard;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class AppGuard {
    private AppGuard() {
    }

    public static int getAppState() {
        return 0;
    }
}
