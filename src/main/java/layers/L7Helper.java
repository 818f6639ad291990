package layers;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class L7Helper {
    private L7Helper() {
    }

    public static int layerTick() {
        return 0;
    }
}
