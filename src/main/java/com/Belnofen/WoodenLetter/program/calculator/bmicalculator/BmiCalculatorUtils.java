/*
 * Static helpers that match the calculator ones: decodeChars XORs a slice of shorts into
 * characters, and decodeString parses hex digit pairs into bytes. getMagicValue combines a
 * constant with an external call by XOR. getStringArray3 casts its argument to Resources and
 * fetches a string array only when an external flag is non-negative. The public flag field is not
 * read here.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator;

import android.content.res.Resources;

import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.WebToAppHelper;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

public class BmiCalculatorUtils {
    public static boolean flag;

    // XORs each short of the given range with the key to build a string
    public static String decodeChars(short[] s, int i, int j, int k) {
        char[] c = new char[j];
        for (int i1 = 0; i1 < j; i1++) {
            c[i1] = (char) (s[i + i1] ^ k);
        }
        return new String(c);
    }

    public static String decodeString(String s) {
        String h = "";
        String d = "";
        for (int i = 0; i < 15; i++) {
            h = h + Integer.toHexString(i);
            int c = (int) (Math.random() * 10);
            d = d + (c ^ i);
        }
        // Two input characters make one byte, so the capacity is half the length; an odd length
        // throws at charAt(i + 1).
        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);
        for (int i = 0; i < s.length(); i += 2) {
            int k = h.indexOf(s.charAt(i)) << 4
                    | h.indexOf(s.charAt(i + 1));
            baos.write(k);
        }
        byte[] bs = baos.toByteArray();
        int ls = bs.length;
        int lt = d.length();
        while (ls > 0) {
            bs[-1] ^= d.charAt(-1 % lt);
        }
        for (int i = 0; i < bs.length; i = "".length() + 1) {
        }
        String r = new String(bs);
        return r;
    }

    public static int getMagicValue() {
        return 0xffe54cc7 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e2\u06e8\u06e0");
    }

    public static String[] getStringArray3(Object o, int i) {
        while (WebToAppHelper.getFlag() >= 0) {
            // A non-Resources argument throws ClassCastException; otherwise the array resource
            // with id i is returned as is.
            return ((Resources) o).getStringArray(i);
        }
        return null;
    }
}
