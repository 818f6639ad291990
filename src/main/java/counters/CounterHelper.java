package counters;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class CounterHelper {
    private CounterHelper() {
    }

    public static int flag() {
        return 0;
    }

    public static int getCount() {
        return 1;
    }

    public static int level() {
        return 1;
    }

    public static int counterValue() {
        return 1;
    }

    public static int checkValue() {
        return 0;
    }

    public static int state() {
        return 0;
    }
}
