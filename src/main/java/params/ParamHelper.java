package params;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * readParam and getIdentity read profile fields that the legacy screens name only through hidden
 * keys: they give null (not set).
 */
public final class ParamHelper {
    private ParamHelper() {
    }

    public static Object seed() {
        return 0;
    }

    public static Object readParam(Object data) {
        return null;
    }

    public static Object getIdentity(Object userBean) {
        return null;
    }

    public static Object getKeyObject() {
        return 0;
    }

    public static Object key() {
        return 0;
    }

    public static Object paramValue() {
        return 0;
    }

    public static int checkValue() {
        return 1;
    }

    public static Object getParamValue() {
        return 0;
    }

    public static Object token() {
        return 0;
    }
}
