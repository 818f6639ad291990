package guard;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused.
 */
public final class GuardState {
    private GuardState() {
    }

    public static int value() {
        return 0;
    }

    public static int level() {
        return -1;
    }
}
