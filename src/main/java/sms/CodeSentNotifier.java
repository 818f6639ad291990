package sms;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * onCodeSent: the toast that the caller shows next tells the user; nothing else happens.
 */
public final class CodeSentNotifier {
    private CodeSentNotifier() {
    }

    public static int level() {
        return 1;
    }

    public static void onCodeSent(Object activity) {
    }
}
