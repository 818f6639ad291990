package app.media;

/**
 * A value the callers branch on; 0 lets their guarded calls run.
 */
public final class NetworkHelper {
    private NetworkHelper() {
    }

    public static int getSeed() {
        return 0;
    }
}
