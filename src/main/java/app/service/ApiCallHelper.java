package app.service;

/**
 * A value the callers branch on; 0 lets their guarded calls run.
 */
public final class ApiCallHelper {
    private ApiCallHelper() {
    }

    public static int callState() {
        return 0;
    }
}
