package ownergate;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class OwnerGate {
    private OwnerGate() {
    }

    public static int level() {
        return 0;
    }
}
