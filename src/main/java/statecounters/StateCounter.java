package statecounters;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class StateCounter {
    private StateCounter() {
    }

    public static int stateValue() {
        return 0;
    }
}
