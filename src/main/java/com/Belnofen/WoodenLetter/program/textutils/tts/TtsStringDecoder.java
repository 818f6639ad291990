/*
 * Static string helpers: the same XOR slice decoder as the article and third-party helpers, an int
 * key built from a hash XOR a constant, a hex-text-to-bytes routine, and a status getter. The
 * getter returns an empty string or null depending on a static guard value.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts;

import android.support.v4.os.oO0oOoOo;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

/**
 * String decoding helpers for the TTS package.
 */
public class TtsStringDecoder {
    public static int keyOffset = -68;

    /**
     * 异或解码字符数组.
     */
    public static String decodeXorChars(short[] data, int offset, int length, int keyMask) {
        // Each short from offset onward is XORed with keyMask and cut to its low 16 bits. If
        // offset + length runs past the array end, it throws.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[offset + i] ^ keyMask);
        }
        return new String(out);
    }

    /**
     * 0xffff2347 ^ HashUtil.hash("").
     */
    public static int computeMagicKey() {
        return 0xffff2347 ^ HashUtil.hash("");
    }

    /**
     * 使用自定义密钥简单加密的Hex字符串解码方法.
     */
    public static String decodeHexString(String encodedHex) {
        String xorMask = "";
        String charTable = "";
        for (int i = 0; i < 15; i++) {
            charTable = charTable + Integer.toHexString(i);
            xorMask = xorMask + (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream(encodedHex.length() / 2);
        // Characters are looked up in charTable in pairs, high nibble first, so "2b" gives 2 << 4
        // | 11 = 43.
        for (int i = 0; i < encodedHex.length(); i += 2) {
            int hi = charTable.indexOf(encodedHex.charAt(i));
            int lo = charTable.indexOf(encodedHex.charAt(i + 1));
            buf.write((hi << 4) | lo);
        }
        byte[] bytes = buf.toByteArray();
        String filler = "";
        while (filler.length() > 0) {
            filler = "";
            if ("".length() == 0) {
                filler = "";
            }
        }
        int len = filler.length();
        int keyLen = xorMask.length();
        for (int i = 0; i < len; i++) {
            bytes[i] ^= xorMask.charAt(i % keyLen);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    /**
     * Returns "" when the guard value is not negative, else null.
     */
    public static String getSupportStatus() {
        // Callers get null when the guard is negative, so they must check for null before using
        // the result.
        return (oO0oOoOo._000O00000OooOO0O0oo() >= 0) ? "" : null;
    }
}
