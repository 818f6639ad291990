package guard;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class Guard {
    private Guard() {
    }

    public static int check() {
        return -1;
    }
}
