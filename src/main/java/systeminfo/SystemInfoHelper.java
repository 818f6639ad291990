package systeminfo;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class SystemInfoHelper {
    private SystemInfoHelper() {
    }

    public static Object systemValue() {
        return 0;
    }
}
