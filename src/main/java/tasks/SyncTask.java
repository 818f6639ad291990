package tasks;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class SyncTask {
    private SyncTask() {
    }

    public static int run() {
        return 0;
    }
}
