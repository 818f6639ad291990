package guard;

/**
 * Opaque guard value of the obfuscated helpers: positive so that their working branch runs.
 */
public final class GuardUtil {
    private GuardUtil() {
    }

    public static int getFlag() {
        return 1;
    }
}
