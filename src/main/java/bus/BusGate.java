package bus;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class BusGate {
    private BusGate() {
    }

    public static int busLevel() {
        return 0;
    }
}
