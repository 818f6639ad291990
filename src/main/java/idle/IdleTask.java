package idle;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class IdleTask {
    private IdleTask() {
    }

    public static int run() {
        return 0;
    }
}
