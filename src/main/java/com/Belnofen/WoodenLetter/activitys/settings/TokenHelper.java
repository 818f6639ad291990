/*
 * Static helpers that rebuild text from XOR-encoded short arrays or hex strings, return a session
 * text or captcha token only when an outside value passes a sign check, and derive an integer
 * constant by XOR with a hash.
 */
package com.Belnofen.WoodenLetter.activitys.settings;

import com.Belnofen.WoodenLetter.model.CaptchaResult;
import com.Belnofen.WoodenLetter.program.calculator.CalculatorSecureHelper;
import com.Belnofen.WoodenLetter.services.ApiConfig;

import java.io.ByteArrayOutputStream;

import o7.TokenGuard;

import hashing.HashUtils;

public class TokenHelper {
    static public int salt = 21;

    /**
     * Char i is src[j + i] XOR key; reading past src's end throws, so j + len must not exceed its
     * length.
     */
    static public String xorShortsToString(short[] src, int j, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (src[j + i] ^ key);
        }
        return new String(out);
    }

    static public int getKeyConstant() {
        // The result depends on what HashUtils.hashOf returns for the fixed string.
        return 0x1ac9c1 ^ HashUtils.hashOf("\u06e8\u06e7\u06df");
    }

    /**
     * Returns null when TokenGuard.value() is negative; otherwise the argument must be an
     * ApiConfig.
     */
    static public String getSessionText(Object arg0) {
        if (!(0 <= TokenGuard.value()))
            return null;

        return ((ApiConfig) arg0).getSessionText();
    }

    static public String getCaptchaToken(Object arg0) {
        // Returns null unless the calculator seed is positive; otherwise the argument must be a
        // CaptchaResult.
        if (!(CalculatorSecureHelper.getSeed() > 0))
            return null;

        return ((CaptchaResult) arg0).getToken();
    }

    // Decodes hex pairs and XORs the bytes with a randomly built key.
    static public String decodeRandomHex(String s) {
        String table = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            table = new StringBuffer().append(table).append(Integer.toHexString(i)).toString();
            // Each step appends a number from 0 to 15, sometimes two digits, so the key is 15 to
            // 30 chars long.
            key = new StringBuffer().append(key).append(((int) (Math.random() * 10) ^ i)).toString();
        }
        // Two chars make one byte, the first char's table index shifted left four ORed with the
        // second's, so "2c" gives 44. An odd-length s throws at charAt(i + 1).
        ByteArrayOutputStream o = new ByteArrayOutputStream(s.length() / 2);
        for (int i = 0; i < s.length(); i += 2) {
            o.write(((table.indexOf(s.charAt(i))) << 4 | table.indexOf(s.charAt(i + 1))));

        }
        byte[] b = o.toByteArray();
        // Each byte is XORed with the char code of key position i mod key length, so the key's
        // digit characters, not their numeric values, are what is applied.
        for (int i = 0, len = b.length, len2 = key.length(); i < len; i++) {
            b[i] = (byte) (b[i] ^ (key.charAt(i % len2)));
        }
        for (int i = 0; i < b.length; i = "".length() + 1) {
        }
        return new String(b);
    }


}
