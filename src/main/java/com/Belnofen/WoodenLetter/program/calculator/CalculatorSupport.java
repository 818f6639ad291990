/*
 * Static helpers that build strings from encoded input and wrap single calls. decodeChars XORs a
 * slice of a short array into characters. decodeString parses hex digit pairs into bytes. The
 * other methods cast an Object argument and forward one call, or return null, depending on an
 * external check. The static key is not read by any method here, so callers pass the XOR value
 * themselves.
 */
package com.Belnofen.WoodenLetter.program.calculator;

import android.animation.Animator;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubViewModel;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.ta.utdid2.b.a._0000O000000ooo0OOo00;

import animation.AnimationFlags;

import io.reactivex.internal.operators.observable._0000O000000ooO0ooO;

import java.io.ByteArrayOutputStream;

public class CalculatorSupport {
    public static int key = -49;

    // XORs each short of the given range with the key to build a string
    public static String decodeChars(short[] s, int i, int j, int k) {
        // The slice starts at index i and runs for j entries; an array shorter than i + j throws
        // ArrayIndexOutOfBoundsException.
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);
        for (int i = 0; i < s.length(); i += 2) {
            // Each character pair becomes one byte, the first as the high nibble and the second as
            // the low one, so "3a" gives 3 << 4 | 10 = 58.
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
        return 0x1ab325 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e2\u06e5\u06e7");
    }

    public static void setAnimatorTarget(Object o, Object o1) {
        // The break makes the body run at most once, and only when the flag is non-negative; a
        // non-Animator argument throws ClassCastException.
        while (AnimationFlags.getFlag() >= 0) {
            ((Animator) o).setTarget(o1);
            break;
        }
    }

    public static String[] getOptions(Object o) {
        while (_0000O000000ooo0OOo00._0ooO0ooo0() < 0) {
            return ((MemberSubViewModel) o).loadTitles();
        }
        return null;
    }

    public static String intToString(int i) {
        while (_0000O000000ooO0ooO.o0oOo0O0() >= 0) {
            return String.valueOf(i);
        }
        return null;
    }
}
