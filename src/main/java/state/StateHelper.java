package state;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class StateHelper {
    private StateHelper() {
    }

    public static int getState() {
        return 0;
    }
}
