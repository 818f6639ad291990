package listitems;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * daysBetween counts whole days from one time (ms) to another.
 */
public final class ListItemHelper {
    private ListItemHelper() {
    }

    public static int daysBetween(long from, long to) {
        return (int) ((to - from) / 86_400_000L);
    }

    public static void printError(Throwable e) {
        e.printStackTrace();
    }

    public static Object itemValue() {
        return 0;
    }
}
