package accountgate;

/**
 * Opaque guard value of the obfuscated helpers: negative so that their working branch runs.
 */
public final class AccountGate {
    private AccountGate() {
    }

    public static int value() {
        return -1;
    }
}
