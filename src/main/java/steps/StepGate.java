package steps;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class StepGate {
    private StepGate() {
    }

    public static int level() {
        return 0;
    }
}
