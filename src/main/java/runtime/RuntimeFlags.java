package runtime;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class RuntimeFlags {
    private RuntimeFlags() {
    }

    public static int check() {
        return 1;
    }

    public static int current() {
        return 1;
    }
}
