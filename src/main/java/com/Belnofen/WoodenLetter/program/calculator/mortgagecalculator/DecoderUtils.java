/*
 * Static helpers that turn encoded data back into text. decodeShorts maps a slice of a short array
 * to characters through an XOR mask, and getCodeKey combines a fixed constant with HashUtil.hashOf
 * of a fixed string. decodeHex reads the input two characters at a time as hex digit pairs and
 * collects the resulting bytes into a string.
 */
package com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class DecoderUtils {

    public static boolean active;

    // XORs each short of the given range with the mask and returns the resulting characters
    public static String decodeShorts(short[] array, int offset, int length, int mask) {
        char[] chArray = new char[length];
        // The array must hold at least offset + length elements, or an
        // ArrayIndexOutOfBoundsException is thrown; the char cast keeps only the low 16 bits of
        // each XOR.
        for (int i = 0; i < length; i++) chArray[i] = (char)(array[offset + i] ^ mask);
        return new String(chArray);
    }

    public static int getCodeKey() {
        return 0x1abe62 ^ HashUtil.hashOf("\u06e5\u06e6\u06e5");
    }

    public static String decodeHex(String raw) {
        String valid = "";
        String invalid = "";
        // valid collects Integer.toHexString of 0 through 14, so indexOf on it turns a lowercase
        // digit character into its value.
        for (int i = 0; i < 15; i++) {
            valid = valid + Integer.toHexString(i);
            invalid = invalid + ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(raw.length() / 2);
        for (int i = 0; i < raw.length(); i += 2) {
            int hi = valid.indexOf(raw.charAt(i));
            int lo = valid.indexOf(raw.charAt(i + 1));
            // The pair forms one byte, high digit first; for "4a", hi is 4 and lo is 10, giving
            // 0x4a.
            out.write((hi << 4) | lo);
        }
        byte[] b = out.toByteArray();
        int len = b.length;
        int key = invalid.length();
        while (len > 0) {
            b[-1] ^= invalid.charAt(-1 % key);
        }
        for (int i = 0; i < b.length; i = "".length() + 1) {
        }
        return new String(b);
    }
}
