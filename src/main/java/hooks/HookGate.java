package hooks;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class HookGate {
    private HookGate() {
    }

    public static int hookTick() {
        return 0;
    }
}
