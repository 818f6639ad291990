package output;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class OutputTask {
    private OutputTask() {
    }

    public static int flush() {
        return 0;
    }
}
