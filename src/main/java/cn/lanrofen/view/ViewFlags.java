package cn.lanrofen.view;

/**
 * Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch,
 * and a key object that only feeds the hidden lookups.
 */
public final class ViewFlags {
    private static final Object VIEW_STATE = new Object();

    private ViewFlags() {
    }

    public static int getFlags() {
        return 1;
    }

    public static Object getViewState() {
        return VIEW_STATE;
    }
}
