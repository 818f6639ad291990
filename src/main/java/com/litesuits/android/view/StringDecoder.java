/*
 * Recovers strings from encoded data: decodeChars XORs a slice of shorts with an int key, and
 * decodeHexString turns hex pairs into bytes and XORs them with a key string built during the
 * call. computeKey mixes HashUtil's hash with a constant. activityLabel and wrapBoolean each
 * return a value or null depending on the sign of an external check. All methods are static and
 * share no state apart from the public retryLimit field.
 */
package com.litesuits.android.view;

import probe.Probe;

import com.Belnofen.WoodenLetter.activitys.user.RegisterActivity;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

import app.random.RegisterHelper;

/**
 * a tool to translate char array into a String.
 *
 */
public class StringDecoder {

    public static int retryLimit = 3;

    /**
     * Reads len shorts starting at offset, so offset + len past the array end throws; example:
     * 0x48 XOR key 1 gives 0x49, 'I'.
     */
    public static String decodeChars(short[] str, int offset, int len, int key) {
        char[] ch = new char[len];
        for (int i = 0; i < len; i++) {
            ch[i] = (char) (str[i + offset] ^ key);
        }
        return new String(ch);
    }

    public static int computeKey() {
        return HashUtil.hash("") ^ 0xffe54ddf;
    }

    public static String activityLabel(Object ins) {
        if (Probe.probe() < 0) {
            // Throws ClassCastException when ins is not a RegisterActivity.
            return RegisterActivity.getVerifyCode((RegisterActivity) ins);
        } else {
            return null;
        }
    }

    public static String decodeHexString(String hexstr) {
        int index = 0;
        String hexChars = "", randomChars = "";
        // The table gets toHexString of 0 to 14, "0123456789abcde", so each digit's index equals
        // its value; the key text appends the decimal form of a random 0–9 value XORed with i.
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            randomChars += ((int) (Math.random() * 10)) ^ i;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexstr.length() / 2);
        // 将每2位16进制整数组装成一个字节
        for (int i = 0; i < hexstr.length(); i += 2) {
            // Example: "1a" gives 1 << 4 | 10 = 26; an odd-length input throws at charAt(i + 1).
            baos.write((hexChars.indexOf(hexstr.charAt(i)) << 4 | hexChars.indexOf(hexstr.charAt(i + 1))));
        }
        byte[] bytes = baos.toByteArray();

        int len = bytes.length;
        int len2 = randomChars.length();
        // 与秘钥异或还原
        for (int i = 0; i < len; i++) {
            // The key text is cycled with i % len2, and the compound XOR narrows the result back
            // to a byte.
            bytes[i] ^= randomChars.charAt(i % len2);
        }

        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static Boolean wrapBoolean(boolean b) {
        if (RegisterHelper.getMask() < 0) {
            return b;
        } else {
            return null;
        }
    }

}
