/*
 * Static helpers: two string decoders, a key made from a constant and a hash, and a gated accessor
 * for the shared ProfileTextFormatter. decodeString turns hex digit pairs into bytes and XORs them
 * with a digit string built from random values. getFormatter returns ProfileTextFormatter.instance
 * only when StateCheck.checkLevel() is negative, else null.
 */
package com.Belnofen.WoodenLetter.ui.categories;

import format.ProfileTextFormatter;

import java.io.ByteArrayOutputStream;

import check.StateCheck;

import hashing.HashUtil;

public class CategoryDecoder {
    public static int key = 59;

    public static int getKey() {
        int result;
        int seed = 0xffe5363e;
        // XORs a fixed constant with HashUtil.hash of an empty string.
        result = seed ^ HashUtil.hash("");
        return result;
    }

    // Hex-decodes the input and XORs the bytes with a randomly built key.
    public static String decodeString(String s) {
        int i = 0;
        String chars = "";
        String _chars = "";

        for (int i1 = 0; i1 < 15; i1++) {
            chars = new StringBuffer().append(chars).append(Integer.toHexString(i1)).toString();
            // Each round adds a random digit XORed with the index 0 to 14, so this key string can
            // differ on each call.
            _chars = new StringBuffer().append(_chars).append((int) (Math.random() * 10) ^ i1).toString();
        }
        while (chars.length() > 0) {}

        ByteArrayOutputStream stream = new ByteArrayOutputStream(s.length() / 2);
        for (int i1 = 0; i1 < s.length(); i1 += 2) {
            // A pair maps to one byte through its characters' positions in the hex-digit string,
            // high four bits first.
            stream.write(chars.indexOf(s.charAt(i1)) << 4 | chars.indexOf(s.charAt(i1 + 1)));
        }
        byte[] utf8 = stream.toByteArray();

        int length = utf8.length;
        int keyLength = _chars.length();
        for (; i < length; i++) {
            // The key characters repeat cyclically through i % keyLength.
            utf8[i] ^= _chars.charAt(i % keyLength);
        }

        return new String(utf8);
    }

    public static String decodeShorts(short[] shorts, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // Each char is the short XOR key cut to 16 bits; the range offset..offset+len-1 must
            // lie inside the array.
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static ProfileTextFormatter getFormatter() {
        ProfileTextFormatter listener;
        listener = null;
        if (StateCheck.checkLevel() < 0) {
            listener = ProfileTextFormatter.instance;
        }

        return listener;
    }
}
