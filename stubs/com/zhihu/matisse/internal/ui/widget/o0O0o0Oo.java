// Stand-in for a helper of the Matisse library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.zhihu.matisse.internal.ui.widget;

public final class o0O0o0Oo {
    /** XOR mask of a string id: gives 0x7f130640, the toast that the Java copy of the caller shows when a code is sent. */
    public static int _000O00000Oo0o0Oo000 = 0x80ecfad2 ^ 0x7f130640;

    private o0O0o0Oo() {
    }
}
