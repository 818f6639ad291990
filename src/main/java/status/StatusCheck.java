package status;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class StatusCheck {
    private StatusCheck() {
    }

    public static int guardValue() {
        return 0;
    }

    public static int checkValue() {
        return 0;
    }

    public static int check() {
        return 0;
    }
}
