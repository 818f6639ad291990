// Stand-in for a helper of the RuleView library (com.zjun.widget, not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.zjun.widget;

public final class oOO00OOO {
    private oOO00OOO() {
    }

    public static int _0000O000000ooOOoo0OO() {
        return 0;
    }
}
