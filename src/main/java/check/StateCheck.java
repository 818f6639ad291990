package check;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class StateCheck {
    private StateCheck() {
    }

    public static int checkLevel() {
        return 0;
    }
}
