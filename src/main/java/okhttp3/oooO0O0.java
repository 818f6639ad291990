package okhttp3;

/**
 * Opaque check of the logout error path: a plain 0, so the error message is shown.
 */
public final class oooO0O0 {
    private oooO0O0() {
    }

    public static int _000O00000Oo0OO0O0Oo() {
        return 0;
    }
}
