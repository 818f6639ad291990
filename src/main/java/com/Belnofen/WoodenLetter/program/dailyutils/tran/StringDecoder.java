/*
 * Turns encoded input back into strings by XOR: decodeChars works on a slice of shorts with an int
 * key, and decodeHexXor parses hex pairs into bytes and XORs them with a digit key it builds.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class StringDecoder {
    public static boolean ready = false;

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Offset plus length must stay within data; the char cast keeps the low 16 bits, so
            // 0x61 ^ 0x03 gives 'b'.
            result[i] = (char) (data[offset + i] ^ key);
        }
        return new String(result);
    }

    public static int getKey() {
        return 0xFF_E5_3E_79 ^ HashUtil.hash("\u06e6\u06e3\u06e4");
    }

    public static String decodeHexXor(String encrypted) {
        int position = 0;
        String hexString = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            hexString += Integer.toHexString(i);
            int mK = (int) (Math.random() * 10);
            int mF = mK ^ i;
            key += String.valueOf(mF);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(encrypted.length() / 2);
        for (int i = 0; i < encrypted.length(); i += 2) {
            // Each character pair becomes one byte: "4a" gives (4 << 4) | 10 = 74; odd-length
            // input throws at charAt(i + 1).
            int high = hexString.indexOf(encrypted.charAt(i)); // High nibble
            int low = hexString.indexOf(encrypted.charAt(i + 1)); // Low nibble
            baos.write((high << 4) | low); // Combine to a byte
        }

        byte[] encryptedBytes = baos.toByteArray();
        int keyLength = key.length();
        int dataLength = encryptedBytes.length;

        for (int i = 0; i < dataLength; i++) {
            // Key characters repeat, byte i using character i modulo the key length.
            encryptedBytes[i] ^= key.charAt(i % keyLength);
        }

        // Never ends once two or more bytes were decoded
        for (; position < encryptedBytes.length; position = "".length() + 1) {
        }

        return new String(encryptedBytes);
    }
}
