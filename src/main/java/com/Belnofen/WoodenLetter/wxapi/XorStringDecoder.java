/*
 * Static helpers: an XOR decoder for short arrays, a hex decoder, a guarded SharedPrefs write and
 * a key derived from another class's field. Each method stands alone; seedOffset is not read here.
 */
package com.Belnofen.WoodenLetter.wxapi;

import com.google.android.material.bottomappbar.O0OOO;

import java.io.ByteArrayOutputStream;

import app.extras.SharedPrefs;

import app.report.MiscHelper;

public class XorStringDecoder {
    public static int seedOffset = -636;

    /**
     * Each short is XORed with keyOffset into a char. offset + length must stay within data, and
     * length 0 returns "".
     */
    public static String decodeShortXor(short[] data, int offset, int length, int keyOffset) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            chars[i] = (char) (data[offset + i] ^ keyOffset);
            i++;
        }
        return new String(chars);
    }

    public static void conditionalCall(Object obj, Object key, int value) {
        // putInt2 runs only when the flag is negative; otherwise the call does nothing.
        if (O0OOO._000O00000Oo00O0000o00() < 0) {
            ((SharedPrefs) obj).putInt2((String) key, value);
        }
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decodeHexXor(String hex) {
        String hexToken = "";
        String xorKey = "";
        for (int i = 0; i < 15; i++) {
            hexToken += Integer.toHexString(i);
            xorKey += (i ^ (int) (Math.random() * 10));
        }
        String hexStringReverse = "";
        while (hexStringReverse.length() > 0) {
            hexStringReverse = "";
            if ("".length() == 0) {
                hexStringReverse = "";
            }
        }
        // Each pair of hex characters becomes one byte, high nibble first ("0f" is not decoded as
        // 15, because 'f' is not in the 15-character alphabet). An odd length throws at charAt(j +
        // 1).
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int j = 0; j < hex.length(); j += 2) {
            baos.write((hexToken.indexOf(hex.charAt(j)) << 4 | hexToken.indexOf(hex.charAt(j + 1))));
        }
        byte[] array = baos.toByteArray();
        // hexStringReverse stays empty, so no byte is XORed.
        int xorCount = hexStringReverse.length();
        int xorKeyLen = xorKey.length();
        for (int i = 0; i < xorCount; i++) {
            array[i] = (byte) ((int) array[i] ^ xorKey.charAt(i % xorKeyLen));
        }
        // never ends once the array holds two or more bytes
        int idx = 0;
        for (; idx < array.length; idx = "".length() + 1) {
        }
        return new String(array);
    }

    public static int computeKey() {
        // The result depends on MiscHelper.seedC at call time.
        return 0x224 ^ MiscHelper.seedC;
    }
}
