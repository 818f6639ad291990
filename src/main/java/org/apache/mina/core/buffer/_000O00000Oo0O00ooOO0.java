package org.apache.mina.core.buffer;

/**
 * Opaque state value read by the app manager's string helper before its null check.
 */
public final class _000O00000Oo0O00ooOO0 {
    public static int state;

    public static int _0000O000000oo0ooOoO() {
        return state;
    }
}
