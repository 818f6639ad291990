package timing;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class TimingCheck {
    private TimingCheck() {
    }

    public static int check() {
        return 0;
    }

    public static int elapsed() {
        return 1;
    }
}
