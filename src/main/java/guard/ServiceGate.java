package guard;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ServiceGate {
    private ServiceGate() {
    }

    public static int level() {
        return -1;
    }
}
