package units;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class UnitGate {
    private UnitGate() {
    }

    public static int unitTick() {
        return 0;
    }
}
