// Stand-in for a helper of the android-image-cropper library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.theartofdev.edmodo.cropper;

public final class _0000O000000ooOO0Oo0O {
    private _0000O000000ooOO0Oo0O() {
    }

    public static int o0OOoO0O() {
        return 0;
    }

    public static int _00o00oO0OO() {
        return 0;
    }

    public static String _0oOoooooO(String text) {
        return text;
    }
}
