package login;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class LoginChecker {
    private LoginChecker() {
    }

    public static int run() {
        return 0;
    }
}
