/*
 * Static helpers that turn encoded number or hex data back into text, plus two small utilities.
 * decodeShorts maps each value to a character by XOR with a salt. unscrambleHex parses pairs of
 * hex digits into bytes and builds a String from them. computeSeed combines a constant with a
 * hash. toArrayList wraps an array in an ArrayList only when a list check reports a positive
 * level. The methods share no state.
 */
package com.Belnofen.WoodenLetter.program.textutils;

import com.Belnofen.WoodenLetter.activitys.user.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import list.ListCheck;

import hashing.HashUtils;

public class TextStringHelper {
    public static boolean enabled;

    // XORs each value with the salt to rebuild the text
    public static String decodeShorts(short[] arr, int start, int length, int salt) {
        // start + length must stay inside arr, or the loop throws ArrayIndexOutOfBoundsException;
        // a negative length fails here with NegativeArraySizeException.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // The short is widened to int, XORed, and then cut back to 16 bits by the char cast,
            // e.g. 0x43 ^ 0x02 gives 0x41, 'A'.
            out[i] = (char) (arr[start + i] ^ salt);
        }
        return new String(out);
    }

    public static String unscrambleHex(String input) {
        int index = 0;
        String hexAlphabet = "";
        String xorKey = "";
        for (int i = 0; i < 15; i++) {
            // The alphabet collects lowercase hex digits for 0 through 14, so a digit's position
            // in it equals its value.
            hexAlphabet = new StringBuffer().append(hexAlphabet).append(Integer.toHexString(i)).toString();
            xorKey = new StringBuffer().append(xorKey).append((int) (Math.random() * 10) ^ i).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            // The first digit of each pair is the high nibble and the second the low one, e.g.
            // "4a" gives 4 << 4 | 10 = 0x4a; odd-length input throws
            // StringIndexOutOfBoundsException on the last pair.
            stream.write(hexAlphabet.indexOf(input.charAt(i)) << 4 | hexAlphabet.indexOf(input.charAt(i + 1)));
        }
        byte[] data = stream.toByteArray();
        String padding = "";
        while (padding.length() > 0) {
            padding = "";
            if ("".length() == 0) {
                padding = "";
            }
        }
        int length = padding.length();
        int keyLength = xorKey.length();
        for (int i = 0; i < length; i++) {
            data[i] ^= xorKey.charAt(i % keyLength);
        }
        for (; index < data.length; index = "".length() + 1) {}
        // The bytes are decoded with the platform default charset.
        return new String(data);
    }

    public static int computeSeed() {
        return 0x1ac937 ^ HashUtils.hash("");
    }

    public static ArrayList toArrayList(Object values) {
        // values must be an Object[] or the cast throws ClassCastException; a level of zero or
        // below yields null instead of a list.
        return ListCheck.level() > 0 ? CollectionsKt.arrayListOf((Object[]) values) : null;
    }
}
