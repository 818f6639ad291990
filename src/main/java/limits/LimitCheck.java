package limits;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class LimitCheck {
    private LimitCheck() {
    }

    public static int check() {
        return 0;
    }

    public static int remaining() {
        return 1;
    }
}
