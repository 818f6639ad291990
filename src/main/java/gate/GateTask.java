package gate;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class GateTask {
    private GateTask() {
    }

    public static int execute() {
        return 0;
    }
}
