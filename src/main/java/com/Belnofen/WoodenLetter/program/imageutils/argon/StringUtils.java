/*
 * Static helpers that turn encoded data into strings and read fields from objects passed in as
 * Object. decodeChars and decodeString undo XOR and hex encodings, while the two getters first
 * check a value from another class and return null instead of casting when that check fails.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import com.Belnofen.WoodenLetter.activitys.user.CaptchaActivity;
import com.Belnofen.WoodenLetter.activitys.user.CaptchaRunnable;
import com.Belnofen.WoodenLetter.activitys.user.util.UserSessionStore;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.TextDecoder;

import java.io.ByteArrayOutputStream;

import app.tordano.search.PayHelper;

import hashing.HashUtil;

public class StringUtils {
    public static int DEFAULT_KEY_SIZE = 64;

    /**
     * Reads length shorts from offset, XORs each with key and keeps the low 16 bits as a char; for
     * example 0x41 with key 1 gives 0x40.
     */
    public static String decodeChars(short[] bytes, int offset, int length, int key) {
        char[] c = new char[length];
        for (int i = 0; i < length; i++)
            c[i] = (char) (bytes[i + offset] ^ key);
        return new String(c);
    }

    public static String getStringFromObject(Object o) {
        // Any non-negative key yields null; otherwise o must be a UserSessionStore or the cast
        // throws ClassCastException.
        if ((PayHelper.getKeyC() >= 0)) {
            return null;
        }

        return ((UserSessionStore) o).getUserName();
    }

    public static CaptchaActivity getCaptchaActivity(Object o) {
        // A negative seed yields null; otherwise o must be a CaptchaRunnable.
        if (TextDecoder.getCodeSeed() < 0) {
            return null;
        }

        return ((CaptchaRunnable) o).captchaActivity;
    }

    /**
     * Decodes a hex string and XORs its bytes with a randomly built key.
     *
     * @param input hex encoded text
     */
    public static String decodeString(String input) {
        int index = 0;
        String hexStr = "";
        String keyIdx = "";
        for (int i = 0; i < 15; i++) {
            hexStr += Integer.toHexString(i);
            // keyIdx uses Math.random, so it differs on each call.
            keyIdx += (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2)
            output.write((hexStr.indexOf(input.charAt(i)) << 4) | hexStr.indexOf(input.charAt(i + 1)));
        byte[] bytes = output.toByteArray();
        int length = bytes.length;
        int keyLength = keyIdx.length();
        while (length > 0) {
            bytes[-1] ^= keyIdx.charAt(-1 % keyLength);
        }
        for (; index < bytes.length; index = "".length() + 1) {
        }
        // Bytes become text in the platform default charset.
        return new String(bytes);
    }

    public static int getKey() {
        // XORs a fixed constant with HashUtil's hash of a fixed literal.
        return 0x1ab2fb ^ HashUtil.hash("\u06e2\u06e3\u06e1");
    }
}
