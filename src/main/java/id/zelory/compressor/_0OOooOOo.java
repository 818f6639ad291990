package id.zelory.compressor;

import android.content.Context;
import android.content.Intent;
import com.Belnofen.WoodenLetter.activitys.user.UserLoginActivity;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 * The screens' strings stay encoded: the decode members decode nothing and return null.
 */
public final class _0OOooOOo {
    private _0OOooOOo() {
    }

    /** The intent that opens the login screen with the account and password filled in. */
    public static Intent _0000O000000o0OOo0Ooo(UserLoginActivity.Companion companion, Context context, String account,
            String password) {
        return companion.newLoginIntent(context, account, password);
    }

    public static Object _0000O000000o00OoOOOo() {
        return 0;
    }

    public static String _0ooo0oO0O(short[] data, int a, int b, int c) {
        return null;
    }
}
