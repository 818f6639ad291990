package org.apache.mina.filter.util;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class O00000O {
    private O00000O() {
    }

    public static int oooOoOoo() {
        return 0;
    }
}
