package kotlinx.coroutines;

public final class _0000O000000ooO0O0oO0 {
    private _0000O000000ooO0O0oO0() {
    }

    /** Kotlin's check of a non-null parameter; the name is only used in the message. */
    public static void _000O00000Ooo00oOooo(Object value, String parameterName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameterName);
        }
    }
}
