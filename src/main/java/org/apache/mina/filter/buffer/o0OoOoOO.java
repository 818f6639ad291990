package org.apache.mina.filter.buffer;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class o0OoOoOO {
    private o0OoOoOO() {
    }

    public static String _0000O000000o0ooO0o0O0(Object text) {
        return String.valueOf(text);
    }
}
