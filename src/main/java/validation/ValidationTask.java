package validation;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ValidationTask {
    private ValidationTask() {
    }

    public static int validate() {
        return 0;
    }
}
