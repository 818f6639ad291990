package flags;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class FlagCheck {
    private FlagCheck() {
    }

    public static int check() {
        return -1;
    }

    public static int result() {
        return 0;
    }

    public static int getFlag() {
        return -1;
    }
}
