package org.apache.log4j.jmx;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _000O00000Oo0O0OoO0 {
    private _000O00000Oo0O0OoO0() {
    }

    public static int _0o00oOO0() {
        return 1;
    }
}
