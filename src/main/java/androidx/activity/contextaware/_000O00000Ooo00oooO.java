package androidx.activity.contextaware;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000Ooo00oooO {
    private _000O00000Ooo00oooO() {
    }

    public static StringBuffer o0oo00oo(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    public static int _0Ooooo0() {
        return 0;
    }
}
