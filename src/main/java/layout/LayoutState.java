package layout;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class LayoutState {
    private LayoutState() {
    }

    public static int measure() {
        return 0;
    }
}
