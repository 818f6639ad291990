package cn.lanrofen.view;

/**
 * Opaque guard value of the obfuscated helpers: negative so that their working branch runs.
 */
public final class ViewGuard {
    private ViewGuard() {
    }

    public static int getGuardFlag() {
        return -1;
    }
}
