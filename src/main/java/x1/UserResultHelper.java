package x1;

/**
 * Reads the result of a bind request.
 */
public final class UserResultHelper {
    private UserResultHelper() {
    }

    public static boolean handleResult(Boolean result) {
        return result != null && result;
    }
}
