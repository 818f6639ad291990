package app.notice;

/** Opaque checks that obfuscated callers test: fixed values that keep them on their working branch. */
public final class AccountHelper {
    private AccountHelper() {
    }

    public static int getBaseCode() {
        return 0;
    }

    public static int offsetKey = 0;
}
