package statuscheck;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class StatusCheck {
    private StatusCheck() {
    }

    public static int value() {
        return 0;
    }
}
