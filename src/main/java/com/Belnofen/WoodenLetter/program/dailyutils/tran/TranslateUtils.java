/*
 * Static helpers decode strings: one XORs a slice of a short array with an int seed, the other
 * turns pairs of hex digits into bytes and then into a String. A seed getter XORs a constant with
 * a hash, and a ready flag starts true.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran;

import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.SettingsCodec;
import com.Belnofen.WoodenLetter.services.ApiConfig;

import java.io.ByteArrayOutputStream;

import hashing.HashUtils;

public class TranslateUtils {
    public static boolean ready = true;

    // XORs each char of the given slice with the seed
    public static String decodeShortText(short[] encoded, int start, int length, int seed) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // Only the low 16 bits of the seed matter once the result is cast to char.
            out[i] = (char) (encoded[start + i] ^ seed);
        }
        return new String(out);
    }

    public static int getTranSeed() {
        // The seed is the constant XORed with the value HashUtils.hashOf returns.
        return 0xffe53ad5 ^ HashUtils.hashOf("");
    }

    public static String decodeHexText(String hex) {
        String alphabet = "";
        String keyChars = "";
        int seed = 0;
        // The alphabet holds the digits 0 to e in order, so indexOf gives each digit's value.
        while (seed < 15) {
            alphabet = alphabet + Integer.toHexString(seed);
            keyChars = keyChars + (seed ^ ((int) (Math.random() * 10.0d)));
            seed++;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(hex.length() / 2);
        for (int j = 0; j < hex.length(); j += 2) {
            // For example, "4f" looks up 4 and 'f', and 'f' is not in the alphabet, so indexOf
            // gives -1. An odd-length input throws at charAt(j + 1).
            buffer.write((alphabet.indexOf(hex.charAt(j)) << 4) | alphabet.indexOf(hex.charAt(j + 1)));
        }
        byte[] bytes = buffer.toByteArray();
        String prefix = "";
        while (prefix.length() > 0) {
            prefix = "";
            if ("".length() == 0) {
                prefix = "";
            }
        }
        // The prefix is always empty, so the XOR pass below makes no change and the random
        // keyChars never affect the bytes.
        int len = prefix.length();
        int keyLen = keyChars.length();
        for (int k = 0; k < len; k++) {
            bytes[k] = (byte) (bytes[k] ^ keyChars.charAt(k % keyLen));
        }
        for (int l = 0; l < bytes.length; l = "".length() + 1) {
        }
        // The bytes are decoded with the platform default charset.
        return new String(bytes);
    }

    /** Filler call of obfuscated loops: it has nothing to do. */
    public static void run() {
    }
}
