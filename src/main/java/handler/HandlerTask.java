package handler;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class HandlerTask {
    private HandlerTask() {
    }

    public static int post() {
        return 0;
    }
}
