package layout;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class LayoutCheck {
    private LayoutCheck() {
    }

    public static int check() {
        return 0;
    }
}
