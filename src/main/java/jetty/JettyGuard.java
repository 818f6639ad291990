package jetty;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class JettyGuard {
    private JettyGuard() {
    }

    public static int level() {
        return 1;
    }

    public static Object seed() {
        return 0;
    }
}
