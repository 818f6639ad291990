/*
 * Gives a pseudo-random double in [0, 1), taken from Math.random.
 */
package androidx.legacy.v4;

public final class _000O00000Oo0OoO000o {
    private _000O00000Oo0OoO000o() {
    }

    public static double _0OoO0OoO() {
        return Math.random();
    }
}
