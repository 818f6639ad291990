package app.shop;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static int getSeed() {
        return 0;
    }
}
