// Stand-in for a helper of the CouponView library (yyydjk.com.library, not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package yyydjk.com.library;

public final class _0000O000000o0O0oO0O0 {
    private _0000O000000o0O0oO0O0() {
    }

    public static int _0OOoO00() {
        return -1;
    }
}
