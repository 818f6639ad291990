/*
 * Static helpers that turn encoded data back into text and that run calls only when guard values
 * from other classes allow it. decodeXorShorts and decodeHexXor rebuild strings by XOR.
 * charAtCompat and setViewVisible act only when their guard call returns a negative or a
 * non-negative value.
 */
package com.Belnofen.WoodenLetter.program.imageutils.tabelrec;

import android.view.View;

import androidx.legacy.content._000O00000Oo0OO0Oo00;

import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines._0000O000000oo0o00Ooo;

import viewutil.ViewToggle;

public class TabelRecHelper
{
    public static int offsetMarker = -9;

    /**
     * Reads len shorts from start and XORs each with kxor, keeping the low 16 bits as a char.
     * start plus len must not pass the end of the array.
     */
    public static String decodeXorShorts(short[] chars, int start, int len, int kxor) {
        char[] result = new char[len];
        for (int i = 0;i < len;i++) {
            result[i] = (char)(kxor ^ chars[start + i]);
        }
        return new String(result);
    }

    public static int getFlagValue() {
        return 0xdc1a ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e2\u06e4");
    }

    /**
     * Casts s to String and returns its char at i only when the guard result is negative;
     * otherwise it returns the null char.
     */
    public static char charAtCompat(Object s, int i) {
        return _000O00000Oo0OO0Oo00._0000O000000o0Oo0oOo0() < 0 ? ((String) s).charAt(i) : '\0';
    }

    /**
     * v must be a View, and the toggle runs only when the guard result is zero or more.
     */
    public static void setViewVisible(Object v, boolean value) {
        if (_0000O000000oo0o00Ooo._0ooooo() >= 0) {
            ViewToggle.toggle((View) v, value);
        }
    }

    public static String decodeHexXor(String d) {
        String kxor ="";
        String kstr = "";

        // kstr ends up as the hex digits 0 through e, which indexOf below uses to turn each digit
        // into its value.
        for (int i=0;i<15;i++) {
            kstr+=Integer.toHexString(i);
            kxor+=i^(int)(Math.random()*10);
        }
        ByteArrayOutputStream received = new ByteArrayOutputStream(d.length()/2);

        // Each two characters make one byte, so d needs an even length. For example, "a3" gives
        // (10 << 4) | 3 = 163.
        for (int i=0; i < d.length(); i+=2) {
            received.write((((kstr.indexOf(d.charAt(i))) << 4) | kstr.indexOf(d.charAt(i + 1))));
        }
        byte[] v_decodes = received.toByteArray();

        // Each byte is XORed with the key character at i modulo the key length, so the key repeats
        // across the bytes.
        for (int i = 0, tmpLen = v_decodes.length, tmpKLen = kxor.length(); i < tmpLen; i++) {
            v_decodes[i]^=(kxor.charAt(i%tmpKLen));
        }
        for (int i = 0; i < v_decodes.length; i = "".length() + 1) {
        }

        return new String(v_decodes);
    }
}
