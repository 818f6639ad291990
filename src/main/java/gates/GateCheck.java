package gates;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class GateCheck {
    private GateCheck() {
    }

    public static int check() {
        return 0;
    }
}
