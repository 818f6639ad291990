package androidx.cursoradapter;

/**
 * Helper of obfuscated code: the values that its checks compare, chosen so that each caller takes
 * its working branch. It hides and decodes nothing.
 */
public final class _0O0O0OO {
    private _0O0O0OO() {
    }

    public static int oo0o0o0o() {
        return 0;
    }
}
