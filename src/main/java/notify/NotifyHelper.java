package notify;

import kotlin.ResultKt;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * bindPhone is a stand-in for the account backend: it answers with a failure result.
 */
public final class NotifyHelper {
    private NotifyHelper() {
    }

    public static Object bindPhone(Object userService, String phone, String password, String code, Object continuation) {
        return unavailable();
    }

    private static Object unavailable() {
        return ResultKt.createFailure(new IllegalStateException("The account service is not available"));
    }

    public static int value() {
        return 0;
    }

    public static Object token() {
        return 0;
    }

    public static Object getTagKey() {
        return 0;
    }
}
