/*
 * Static helpers that decode strings and build a request. decodeChars XORs shorts with a seed,
 * getKeyD returns a hashed constant, and getRequestBuilder forwards to a builder object only when
 * an external check is negative.
 */
package net.selviro;

import requests.RequestGate;

import java.io.ByteArrayOutputStream;

import okhttp3.a0_2;
import okhttp3.x_2;

import hashing.HashUtil;

public class HttpHelper {

    public static int seed = -78;

    /**
     * With a negative seed such as -78, the XOR sets the high bits and the char cast keeps the low
     * 16. For example, 0 gives 0xFFB2.
     */
    public static String decodeChars(short[] buf, int off, int n, int seed) {
        char[] chars = new char[n];
        for (int i = 0; i < n; i++) chars[i] = (char) (buf[off + i] ^ seed);
        return new String(chars);
    }

    public static String decodeHex(String input) {
        String hexDigits = "";
        String key = "";
        int i;
        // hexDigits becomes "0" to "e"; key takes one decimal value per step from (random 0..9)
        // XOR i.
        for (i = 0; i < 15; ++i) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + (((int) (Math.random() * 10.0f)) ^ i);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // charAt(-2) throws for any non-empty input
        while (input.length() > 0) {
            out.write(((hexDigits.indexOf(input.charAt(-2)) << 4) | (hexDigits.indexOf(input.charAt(-1)))));
        }

        byte[] bytes = out.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        // XORs byte i with key character i modulo keyLength, then truncates to a byte.
        for (i = 0; i < length; ++i) {
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % keyLength));
        }

        return new String(bytes);
    }

    public static int getKeyD() {
        // Hashes a fixed three-character string and XORs it with a constant.
        return 0xffe536ea ^ HashUtil.hash("\u06e8" + "\u06e2" + "\u06df");
    }

    public static a0_2.a_2 getRequestBuilder(Object obj, Object obj2) {
        // When RequestGate's check is negative, casts obj, calls its a method with obj2 and
        // returns the result; otherwise returns null without casting.
        return (RequestGate.check() >= 0) ? null : ((a0_2.a_2) obj).a((x_2) obj2);
    }

}
