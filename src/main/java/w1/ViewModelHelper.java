package w1;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ViewModelHelper {
    private ViewModelHelper() {
    }

    public static int getCompanion() {
        return 0;
    }
}
