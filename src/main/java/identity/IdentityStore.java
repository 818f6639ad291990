package identity;

import android.app.Dialog;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class IdentityStore {
    private IdentityStore() {
    }

    public static void show(Dialog dialog) {
        dialog.show();
    }

    public static String fillerText(String text) {
        return text;
    }

    public static int checkFlag() {
        return 0;
    }

    public static Object identityValue() {
        return 0;
    }

    public static Object key() {
        return 0;
    }
}
