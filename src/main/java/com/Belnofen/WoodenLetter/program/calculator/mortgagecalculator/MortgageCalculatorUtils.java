/*
 * Static helpers that rebuild text from numbers or hex, mix a fixed mask into an int, and cast a
 * given object to read or wrap it. The XOR helpers work only on their arguments and local state.
 * The accessors act only when an outside level or code check passes, and return null otherwise.
 */
package com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator;

import com.Belnofen.WoodenLetter.activitys.user.PreviewClickListener;
import com.Belnofen.WoodenLetter.activitys.user.Request;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import textutil.TextHelper;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import status.StatusGate;

public class MortgageCalculatorUtils {

    /**
     * Each output char is shorts[start + i] XOR key, cut to 16 bits, so {0x40} with key 1 gives
     * "A". start + length must stay inside the array.
     */
    public static String xorShortsToString(short[] shorts, int start, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (shorts[start + i] ^ key);
        }
        return new String(result);
    }
    public static int defaultTerm = 9;

    /**
     * XOR with the same mask again gives back the log helper's value.
     */
    public static int computeCode() {
        return 0x1abe2d ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    /**
     * The cast throws ClassCastException if obj is not a PreviewClickListener.
     */
    public static Request getUserData(Object obj) {
        if (StatusGate.level() <= 0) {
            return ((PreviewClickListener) obj).owner;
        }
        return null;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array: set writes through to it, and add
     * throws UnsupportedOperationException.
     */
    public static List toList(Object obj) {
        if (TextHelper.getCode() > 0) {
            return Arrays.asList((Object[]) obj);
        }
        return null;
    }

    public static String decodeHexWithRandomKey(String hex) {
        String pool = "";
        String key = "";
        
        // Generate character pool and keys
        for (int i = 0; i < 15; i++) {
            // The pool becomes "0123456789abcde", so a digit's index in it is its hex value.
            pool += Integer.toHexString(i);
            // Each key piece is i XOR a random digit from 0 to 9, written in decimal, so the key
            // differs on each call and has at least 15 characters.
            key += (i ^ (int)(Math.random() * 10));
        }

        // Spins forever, since the pool is never empty
        while (pool.length() > 0) {}
        
        // Convert hex to bytes & XOR with key
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // Two digits make one byte: "4a" gives (4 << 4) | 10 = 74. An odd-length input throws
            // at charAt(i + 1).
            out.write((pool.indexOf(hex.charAt(i)) << 4) | pool.indexOf(hex.charAt(i + 1)));
        }
        
        byte[] decoded = out.toByteArray();
        int len = decoded.length;
        int keyLen = key.length();
        
        for (int i = 0; i < len; i++) {
            // i % keyLen cycles through the key when the data is longer than the key.
            decoded[i] ^= key.charAt(i % keyLen);
        }
        
        return new String(decoded);
    }

}
