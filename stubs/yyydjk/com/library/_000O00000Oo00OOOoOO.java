// Stand-in for a helper of the CouponView library (yyydjk.com.library, not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package yyydjk.com.library;

public final class _000O00000Oo00OOOoOO {
    private _000O00000Oo00OOOoOO() {
    }

    public static int _0O0OoooO() {
        return 0;
    }
}
