package app.progress;

/** Told how far a transfer has got; listeners that do not show progress keep the default. */
public interface ProgressListener {
    default void onProgress(long current, long total) {
    }
}
