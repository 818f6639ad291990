package keys;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class KeyGate {
    private KeyGate() {
    }

    public static int keyLevel() {
        return 0;
    }
}
