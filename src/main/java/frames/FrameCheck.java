package frames;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class FrameCheck {
    private FrameCheck() {
    }

    public static int check() {
        return 0;
    }
}
