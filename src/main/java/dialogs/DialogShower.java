package dialogs;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class DialogShower {
    private DialogShower() {
    }

    /** Kotlin's null checks of the account screens: a null value throws NullPointerException. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void check(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void show(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void showDialog(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void trace(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static int getDialogState() {
        return 0;
    }

    public static Object token() {
        return 0;
    }
}
