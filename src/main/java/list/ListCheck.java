package list;

/** Opaque check that obfuscated callers test: a fixed value that keeps them on their working branch (above 0). */
public final class ListCheck {
    private ListCheck() {
    }

    public static int level() {
        return 1;
    }
}
