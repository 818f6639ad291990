/*
 * Reads the wall clock from the Unix epoch, so changes to the device time shift it.
 */
package androidx.constraintlayout.widget;

public final class _0000O000000oo00oOoo {
    private _0000O000000oo00oOoo() {
    }

    /** Now, in milliseconds. */
    public static long o00oo0oO() {
        return System.currentTimeMillis();
    }
}
