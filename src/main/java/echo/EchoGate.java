package echo;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class EchoGate {
    private EchoGate() {
    }

    public static int gateValue() {
        return 0;
    }
}
