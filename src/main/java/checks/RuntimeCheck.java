package checks;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused.
 */
public final class RuntimeCheck {
    private RuntimeCheck() {
    }

    public static int checkValue() {
        return 0;
    }

    public static int getState() {
        return 1;
    }

    public static int getValue() {
        return 0;
    }

    public static int getLevel() {
        return 0;
    }
}
