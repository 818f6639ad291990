// Stand-in for a helper of the android-image-cropper library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.theartofdev.edmodo.cropper;

public final class _0oOOoOo0 {
    private _0oOOoOo0() {
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _0000O000000oo00oOo00(short[] data, int start, int length, int key) {
        return "";
    }

    /** The intent that started an activity. */
    public static android.content.Intent _0o0OO0Oo(Object activity) {
        return ((android.app.Activity) activity).getIntent();
    }
}
