/*
 * Static helpers that rebuild strings from encoded input. decodeShorts XORs an array slice with a
 * key, getCheckCode XORs a constant with a string hash, and decodeHexText turns hex pairs into
 * bytes XORed with a key text.
 */
package com.Belnofen.WoodenLetter.program.filetools;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class TextDecoder {
    public static boolean decodeEnabled = true;

    /**
     * Works on codes[offset] through codes[offset + length - 1]; a length of 0 gives an empty
     * string.
     */
    public static String decodeShorts(short[] codes, int offset, int length, int key) {
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            buffer[i] = (char) (codes[offset + i] ^ key);
        }
        return new String(buffer);
    }

    public static int getCheckCode() {
        final int codeSeed = 0xffe54914;
        final String codeText = "\u06e3\u06e4\u06e3";
        // The result is the fixed seed XORed with the hash of the fixed text.
        return codeSeed ^ HashUtil.hash(codeText);
    }

    public static String decodeHexText(String encodedHex) {
        String source = "";
        String keyText = "";
        for (int i = 0; i < 15; i++) {
            // Builds the lookup table of hex digits 0 to e, one per loop index.
            source += Integer.toHexString(i);
            keyText += i ^ (int) (Math.random() * 10);
        }
        // source is never empty here, so this does not return
        while (source.length() > 0) {
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encodedHex.length() / 2);
        // Two characters make one byte, with the high nibble first.
        for (int i = 0; i < encodedHex.length(); i += 2) {
            int high = source.indexOf(encodedHex.charAt(i)) << 4;
            int low = source.indexOf(encodedHex.charAt(i + 1));
            baos.write(high | low);
        }
        byte[] bytes = baos.toByteArray();
        int byteLen = bytes.length;
        int keyLen = keyText.length();
        for (int i = 0; i < byteLen; i++) {
            bytes[i] = (byte) (bytes[i] ^ keyText.charAt(i % keyLen));
        }
        return new String(bytes);
    }
}
