package com.tencent.mm.opensdk.modelbase;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0OoOo0O0 {
    private _0OoOo0O0() {
    }

    /** A hash of the value (0 for null). */
    public static int oO0oo0Oo(Object value) {
        return value == null ? 0 : value.hashCode();
    }
}
