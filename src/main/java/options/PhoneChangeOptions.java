package options;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class PhoneChangeOptions {
    private PhoneChangeOptions() {
    }

    public static int defaultOption() {
        return 0;
    }
}
