package app.calculator;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class CalcGate {
    private CalcGate() {
    }

    public static int calcTick() {
        return 0;
    }
}
