package membergate;

/**
 * Opaque guard value of the obfuscated helpers: not positive so that their working branch runs.
 */
public final class MemberGate {
    private MemberGate() {
    }

    public static int value() {
        return -1;
    }

    public static int gateValue() {
        return -1;
    }

    public static int level() {
        return -1;
    }
}
