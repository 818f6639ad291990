package app.member;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class AccountHelper {
    private AccountHelper() {
    }

    public static int state() {
        return 0;
    }

    public static int check() {
        return 0;
    }
}
