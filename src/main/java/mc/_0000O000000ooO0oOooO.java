package mc;

/** Source of an encoded text of the obfuscated code. The texts stay encoded: it decodes nothing and returns null. */
public final class _0000O000000ooO0oOooO {
    private _0000O000000ooO0oOooO() {
    }

    public static String o0o0O00(short[] data, int offset, int length, int key) {
        return null;
    }
}
