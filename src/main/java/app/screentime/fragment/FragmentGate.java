package app.screentime.fragment;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class FragmentGate {
    private FragmentGate() {
    }

    public static int value() {
        return -1;
    }
}
