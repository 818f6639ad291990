package it.sephiroth.android.library.imagezoom;

/**
 * Helper of obfuscated code: the value that its checks compare, chosen so that each caller takes its
 * working branch. Its text lookup keeps the hidden text hidden and returns empty text.
 */
public final class _0000O000000oO000OOO {
    private _0000O000000oO000OOO() {
    }

    public static int _00O0oOOo() {
        return 1;
    }

    public static String _000O00000Oo0OO00Oo(short[] data, int offset, int length, int key) {
        return "";
    }
}
