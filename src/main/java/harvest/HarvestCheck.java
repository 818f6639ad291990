package harvest;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class HarvestCheck {
    private HarvestCheck() {
    }

    public static int level() {
        return 0;
    }
}
