package format;

import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * put adds a row value to a map builder; getScope is the app-wide coroutine scope.
 */
public final class ResourceFormatter {
    private ResourceFormatter() {
    }

    @SuppressWarnings("unchecked")
    public static void put(Object builder, Object key, Object value) {
        if (builder instanceof Map) ((Map<Object, Object>) builder).put(key, value);
    }

    public static CoroutineScope getScope() {
        return GlobalScope.INSTANCE;
    }

    public static CoroutineScope globalScope() {
        return GlobalScope.INSTANCE;
    }

    /** Billing stand-in: no member configuration text. */
    public static String formatModel(Object model) {
        return "";
    }

    public static Object seedObject() {
        return 0;
    }
}
