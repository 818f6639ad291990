// Stand-in for a helper of the RuleView library (com.zjun.widget, not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.zjun.widget;

public final class _0000O000000o00O0Oo0o0 {
    private _0000O000000o00O0Oo0o0() {
    }

    public static int o000oo0o() {
        return 0;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _0oooOo00o(short[] data, int start, int length, int key) {
        return "";
    }
}
