/*
 * Static helpers: a seed from HashUtil.hash, a gated conversion of an object to String, a
 * hex-string unpacker keyed by random digits drawn on each call, and a XOR decoder over a range of
 * a short array.
 */
package com.Belnofen.WoodenLetter.program.calculator.currency;

import java.io.ByteArrayOutputStream;

import org.apache.mina.proxy.event._0000O000000o0OO0O00o;

import hashing.HashUtil;

public class CurrencyUtils {
    public static int keyOffset = 25;

    public static int seedValue() {
        // The result depends on HashUtil.hash of this fixed key, XORed with a constant.
        String key = "\u06e5\u06e6\u06e0";
        return HashUtil.hash(key) ^ 0x1abe4a;
    }

    public static String asText(Object raw) {
        // raw is returned as a String only when the check value is negative; raw must be a String,
        // or the cast throws ClassCastException.
        if (_0000O000000o0OO0O00o.o0oo0o() < 0) {
            return ((String) raw).toString();
        } else {
            return null;
        }
    }

    public static String unpackString(String encoded) {
        String s = "";
        String key = "";
        // Fifteen rounds build s as the hex digits of 0 to 14 and key as random digits 0 to 9 each
        // XORed with n and written in decimal; n = 7 with digit 2 appends 5.
        for (int n = 0; n < 15; ++n) {
            s += Integer.toHexString(n);
            key += ((int) (Math.random() * 10.0) ^ n);
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // Each pair of characters forms one byte with the first as the high nibble; an odd
            // length throws StringIndexOutOfBoundsException.
            out.write(s.indexOf(encoded.charAt(i)) << 4 | s.indexOf(encoded.charAt(i + 1)));
        }
        final byte[] o = out.toByteArray();
        int length = o.length;
        int keyLength = key.length();
        while (length > 0) {
            o[-1] ^= key.charAt(-1 % keyLength);
        }
        int i = 0;
        while (i < o.length) {
            i = "".length() + 1;
        }
        return new String(o);
    }

    // XORs each value of the given range with the pattern
    public static String decodeChars(short[] encoded, int number, int sizes, int pattern) {
        // number is the start index into encoded; the range must fit inside the array, and each
        // result char keeps the low 16 bits of the XOR.
        char[] cArr = new char[sizes];
        for (int i = 0; i < sizes; i++) {
            cArr[i] = (char)(encoded[number + i] ^ pattern);
        }
        return new String(cArr);
    }
}
