/*
 * Static helpers that rebuild strings from encoded input and return constants or a mode.
 * decodeShorts XORs a slice of a short array with a key. decodeHexText reads hex pairs into bytes
 * and XORs them with a key text. The other two methods derive their result from calls into other
 * classes.
 */
package com.Belnofen.WoodenLetter.program.filetools;

import androidx.localbroadcastmanager.content._0000O000000oo0oo0Oo;

import com.Belnofen.WoodenLetter.services.ApiEndpoints;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class ActivityHelper {
    public static int retryCount = 0x54;

    /**
     * Reads codes[offset] through codes[offset + length - 1]; a slice past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeShorts(short[] codes, int offset, int length, int key) {
        char[] valueChars = new char[length];
        for (int i = 0; i < length; i++) {
            valueChars[i] = (char) (codes[offset + i] ^ key);
        }
        return new String(valueChars);
    }

    public static String decodeHexText(String encodedHex) {
        int index = 0;
        String seedChars = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            seedChars += Integer.toHexString(i);
            keyChars += i ^ (int) (Math.random() * 10);
        }
        // Each two characters become one byte: the first character's index in seedChars is the
        // high nibble and the second's is the low nibble. For example, "3a" gives (3 << 4) | 10 =
        // 58. An odd-length input throws on charAt(i + 1).
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(encodedHex.length() / 2);
        for (int i = 0; i < encodedHex.length(); i += 2) {
            int hi = seedChars.indexOf(encodedHex.charAt(i)) << 4;
            int lo = seedChars.indexOf(encodedHex.charAt(i + 1));
            byteStream.write(hi | lo);
        }
        byte[] dataBytes = byteStream.toByteArray();
        int length = dataBytes.length;
        int keyLength = keyChars.length();
        for (int i = 0; i < length; i++) {
            dataBytes[i] = (byte) (dataBytes[i] ^ keyChars.charAt(i % keyLength));
        }
        // index is reset to 1 on each pass, so this only ends for fewer than two bytes
        for (; index < dataBytes.length; index = "".length() + 1) {
        }
        return new String(dataBytes);
    }

    public static ApiEndpoints.ServiceMode getDefaultServiceMode() {
        // Returns DEFAULT when the called check is zero or less, and otherwise null, so callers
        // must handle null.
        return (_0000O000000oo0oo0Oo._0000O000000ooO0ooO0o() <= 0) ? ApiEndpoints.ServiceMode.DEFAULT : null;
    }

    public static int getSecretCode() {
        // XORs a fixed constant with HashUtil.hash of a fixed string.
        return 0xffe541ec ^ HashUtil.hash("\u06e5\u06e5\u06e5");
    }
}
