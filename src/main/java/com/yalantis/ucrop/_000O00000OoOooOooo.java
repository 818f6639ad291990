package com.yalantis.ucrop;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _000O00000OoOooOooo {
    private _000O00000OoOooOooo() {
    }

    /** A hash of the value (0 for null). */
    public static int o0O0OOo(Object value) {
        return value == null ? 0 : value.hashCode();
    }
}
