package registration;

import kotlin.ResultKt;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * checkPhone is a stand-in for the account backend: it answers with a failure result.
 */
public final class RegistrationCheck {
    private RegistrationCheck() {
    }

    public static int level() {
        return 1;
    }

    public static Object seed() {
        return 0;
    }

    public static Object checkPhone(Object userService, String phone, Object continuation) {
        return unavailable();
    }

    private static Object unavailable() {
        return ResultKt.createFailure(new IllegalStateException("The account service is not available"));
    }
}
