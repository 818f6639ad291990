package kotlin.coroutines;

/** Helper of the account listener's obfuscated code: the listener that its dialog binder gets (none). */
public final class o00OO0oO {
    private o00OO0oO() {
    }

    public static Object _0000O000000oo0O0ooo() {
        return null;
    }
}
