package b6;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class LevelChecker {
    private LevelChecker() {
    }

    public static int checkLevel() {
        return 0;
    }
}
