package dialogkit;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class DialogDismisser {
    private DialogDismisser() {
    }

    public static int state() {
        return 0;
    }
}
