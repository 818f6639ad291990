package x1;

import kotlin.ResultKt;

/**
 * Stand-in for the QQ sign-in binding (the QQ SDK is not served): binding answers with a failure
 * result, and the account of a user screen is unknown.
 */
public final class UserRepository {
    private UserRepository() {
    }

    public static Object bindQQ(Object userService, String token, Object continuation) {
        return ResultKt.createFailure(new IllegalStateException("QQ sign-in is not available"));
    }

    public static String getAccount(Object userActivity) {
        return null;
    }
}
