package s0;

/**
 * Message of an error.
 */
public final class ThrowableHelper {
    private ThrowableHelper() {
    }

    public static String messageOf(Throwable error) {
        return error.getMessage();
    }
}
