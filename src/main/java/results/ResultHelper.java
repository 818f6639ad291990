package results;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * unwrap returns the coroutine result as it is (it is already unboxed at run time).
 */
public final class ResultHelper {
    private ResultHelper() {
    }

    public static Object getToken() {
        return 0;
    }

    public static Object unwrap(Object result) {
        return result;
    }
}
