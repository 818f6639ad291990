package org.apache.mina.filter.codec;

/**
 * Helper of obfuscated code: a constant that its checks and key sums read. It hides and decodes
 * nothing.
 */
public final class o000OoOo {
    private o000OoOo() {
    }

    public static int Oo0o0OO = 0;
}
