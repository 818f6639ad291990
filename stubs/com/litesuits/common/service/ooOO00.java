// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.common.service;

public final class ooOO00 {
    private ooOO00() {
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _0oOo0ooOo(short[] data, int start, int length, int key) {
        return "";
    }
}
