package quill;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class QuillPulse {
    private QuillPulse() {
    }

    public static int pulse() {
        return 0;
    }
}
