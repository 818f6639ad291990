package com.shawnlin.numberpicker;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class ooO00O0O {
    private ooO00O0O() {
    }

    public static StringBuffer _0O0ooOo0(StringBuffer buffer, Object value) {
        return buffer.append(value);
    }
}
