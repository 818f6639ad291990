package org.slf4j.helpers;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0o0Oo0oOO {
    private _0o0Oo0oOO() {
    }

    public static int ooOOo0o;
}
