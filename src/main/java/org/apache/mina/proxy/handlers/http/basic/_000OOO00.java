package org.apache.mina.proxy.handlers.http.basic;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _000OOO00 {
    private _000OOO00() {
    }

    public static int o0o0Oo0O() {
        return 1;
    }
}
