package org.apache.log4j.lf5.viewer.categoryexplorer;

/**
 * Helper of obfuscated code: the values that its checks compare, chosen so that each caller takes
 * its working branch. It hides and decodes nothing.
 */
public final class _0000O000000o0O0oOo0O {
    private _0000O000000o0O0oOo0O() {
    }

    public static int _0000O000000ooOOOOO() {
        return 0;
    }
}
