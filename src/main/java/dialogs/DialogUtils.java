package dialogs;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static int getDialogState() {
        return 0;
    }
}
