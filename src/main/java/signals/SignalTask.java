package signals;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class SignalTask {
    private SignalTask() {
    }

    public static int signal() {
        return 0;
    }
}
