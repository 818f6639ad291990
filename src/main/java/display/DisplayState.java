package display;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class DisplayState {
    private DisplayState() {
    }

    public static int density() {
        return 0;
    }
}
