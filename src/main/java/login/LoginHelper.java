package login;

import com.Belnofen.WoodenLetter.activitys.user.UserLoginActivity;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class LoginHelper {
    private LoginHelper() {
    }

    public static int flag() {
        return 0;
    }

    public static UserLoginActivity.Companion loginCompanion() {
        return UserLoginActivity.Companion;
    }
}
