/*
 * Small string helpers: a null-or-empty check and a polynomial hash computed with the same formula
 * as String.hashCode.
 */
package com.ta.utdid2.a.a;

import java.util.regex.Pattern;

public class f {
    public static final Pattern a = Pattern.compile("([\t\r\n])+");

    public static boolean a(String str) {
        return str == null || str.length() <= 0;
    }

    public static int a_4(String s) {
        int h = 0;
        int len = s.length();
        if (len > 0) {
            char val[] = s.toCharArray();
            for (int i = 0; i < len; i++) {
                // Overflow wraps silently; for "ab" the result is 31*97+98 = 3105.
                h = 31 * h + val[i];
            }
        }

        return h;
    }
}
