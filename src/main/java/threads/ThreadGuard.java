package threads;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ThreadGuard {
    private ThreadGuard() {
    }

    public static int getThreadState() {
        return 0;
    }
}
