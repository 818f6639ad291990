// Stand-in for a helper of the RuleView library (com.zjun.widget, not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.zjun.widget;

public final class WidgetCodec {
    private WidgetCodec() {
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String decodeChars(short[] data, int start, int length, int key) {
        return "";
    }
}
