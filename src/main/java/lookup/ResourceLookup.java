package lookup;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class ResourceLookup {
    private ResourceLookup() {
    }

    public static Object seed() {
        return 0;
    }

    public static Object token() {
        return 0;
    }

    public static Object getKey() {
        return 0;
    }

    public static Object lookupValue() {
        return 0;
    }

    public static Object indexValue() {
        return 0;
    }

    public static int guardValue() {
        return 0;
    }
}
