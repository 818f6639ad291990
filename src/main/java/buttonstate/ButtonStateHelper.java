package buttonstate;

/** Opaque check of an obfuscated click loop: a fixed value that keeps it on its working branch. */
public final class ButtonStateHelper {
    private ButtonStateHelper() {
    }

    public static int value() {
        return 0;
    }
}
