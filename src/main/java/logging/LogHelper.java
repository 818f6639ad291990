package logging;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static int getLogLevel() {
        return -1;
    }

    public static int logValue() {
        return -1;
    }
}
