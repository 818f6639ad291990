package checks;

/**
 * Opaque guard value of the obfuscated helpers: positive so that their working branch runs.
 */
public final class UserCheck {
    private UserCheck() {
    }

    public static int state() {
        return 1;
    }
}
