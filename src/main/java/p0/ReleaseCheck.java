package p0;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ReleaseCheck {
    private ReleaseCheck() {
    }

    public static int level() {
        return 0;
    }
}
