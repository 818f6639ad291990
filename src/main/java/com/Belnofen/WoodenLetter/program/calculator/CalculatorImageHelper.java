/*
 * Static helpers in the same pattern: decodeChars XORs a slice of a short array with one key,
 * decodeString turns hex pairs into bytes XORed with generated noise, and getSeed mixes a constant
 * with a hash. setImageX moves an ImageView horizontally when StringDecoder.computeKey() is
 * non-negative, and getDefaultMode returns v_2.a only when ImageUtils.getCode() is positive, else
 * null.
 */
package com.Belnofen.WoodenLetter.program.calculator;

import android.widget.ImageView;

import com.Belnofen.WoodenLetter.program.imageutils.ImageUtils;
import com.Belnofen.WoodenLetter.services.StringDecoder;

import hashing.HashUtils;

import java.io.ByteArrayOutputStream;

import app.functional.v_2;

public class CalculatorImageHelper {
    public static int imageMargin = 34;

    /**
     * The loop writes chars[0] to chars[length - 1], each being encoded[offset + i] XOR xorKey; a
     * zero length yields an empty string.
     */
    public static String decodeChars(short[] encoded, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            chars[i] = (char) (encoded[offset + i] ^ xorKey);
            i++;
        }
        return new String(chars);
    }

    /**
     * The Object parameter is cast at call time, so passing anything but an ImageView throws
     * ClassCastException once the guard passes.
     */
    public static void setImageX(Object imageView, float value) {
        if (StringDecoder.computeKey() >= 0) {
            ((ImageView) imageView).setX(value);
        }
    }

    public static int getSeed() {
        return 0xffe554c9 ^ HashUtils.hash("\u06e0\u06e1\u06e8");
    }

    public static v_2 getDefaultMode() {
        if (ImageUtils.getCode() > 0) {
            return v_2.a;
        }

        return null;
    }

    public static String decodeString(String encoded) {
        String decoded = "";
        String noiseStr = "";
        for (int i = 0; i < 15; i++) {
            decoded += Integer.toHexString(i);
            noiseStr += (i ^ ((int) (Math.random() * 10)));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);
        // Pairs of hex characters become one byte each, high nibble first; "0b" gives 0 << 4 | 11
        // = 11.
        for (int i = 0; i < encoded.length(); i += 2) {
            out.write((decoded.indexOf(encoded.charAt(i)) << 4 | decoded.indexOf(encoded.charAt(i + 1))));
        }
        byte[] bytes = out.toByteArray();
        int noiseLength = bytes.length;
        int mainLoopIterations = noiseStr.length();
        for (int i = 0; i < noiseLength; i++) {
            bytes[i] ^= noiseStr.charAt(i % mainLoopIterations);
        }
        // never ends when bytes holds more than one element
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    /** Filler call of obfuscated loops: it has nothing to do. */
    public static void refresh() {
    }
}
