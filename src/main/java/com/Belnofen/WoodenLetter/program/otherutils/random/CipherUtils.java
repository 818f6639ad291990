/*
 * Static helpers that share no state: decodeXorShorts and decodeHexXor turn encoded input into
 * text, getMagicCode and hashOf return computed ints, and showToast shows a resource toast only
 * when StringDecoder.computeMask() returns zero or less. No call depends on another being made
 * first.
 */
package com.Belnofen.WoodenLetter.program.otherutils.random;

import android.content.Context;

import androidx.constraintlayout.helper.widget._000O00000Oo0oO00oOOO;

import app.util.StringDecoder;

import java.io.ByteArrayOutputStream;

import toast.ToastUtils;

public class CipherUtils {
    public static int defaultFlags = -559;
    /**
     * XORs each of the len shorts from start with mask and keeps the result as a char; e.g. {0x44,
     * 0x47} with mask 5 gives "AB".
     */
    public static String decodeXorShorts(short[] arr, int start, int len, int mask) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) out[i] = (char) (arr[start + i] ^ mask);
        return new String(out);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static int getMagicCode() {
        return 0x7d ^ _000O00000Oo0oO00oOOO._000O00000Oo0OOOoOo;
    }

    /**
     * ctx must be a Context or the cast throws; when the mask check is positive the call does
     * nothing.
     */
    public static void showToast(Object ctx, int resId) {
        if (StringDecoder.computeMask() <= 0) {
            ToastUtils.l((Context) ctx, resId);
        }
    }

    public static String decodeHexXor(String hex) {
        String dict = "", k = "";
        for (int i = 0; i < 15; i++) {
            dict += Integer.toHexString(i);
            k += i ^ ((int) (Math.random() * 10));
        }
        // never ends: dict always holds fifteen hex digits here
        while (dict.length() > 0) {
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            bos.write((dict.indexOf(hex.charAt(i)) << 4)
                    | dict.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = bos.toByteArray();
        int len = bytes.length;
        int kLen = k.length();
        for (int i = 0; i < len; i++) {
            bytes[i] ^= k.charAt(i % kLen);
        }
        return new String(bytes);
    }
}
