/*
 * Provides static helpers that turn a slice of a short array into a string by XOR with a key, and
 * that parse pairs of hex characters into bytes. Another helper XORs the constant 95 with a static
 * field of _0OOO0OOO, and one wraps hashCode. No method calls another, so no call order is needed.
 */
package org.apache.mina.core;

import android.view.autofill._0OOO0OOO;

import java.io.ByteArrayOutputStream;

public class Oooo000 {

    public static int _0000O000000o0O0O0OO0 = -25;

    /* XORs each value of the given range with the key and returns the resulting characters */
    public static String _0000O000000oooOoooO0(short[] data, int offset, int length, int key) {
        char[] cArr = new char[length];
        for (int i = 0; i < length; i++) {
            cArr[i] = (char) (data[offset + i] ^ key);
        }
        return new String(cArr);
    }

    /**
     * Throws NullPointerException when obj is null.
     */
    public static int _0000O000000o0OOoo0O0(Object obj) {
        return obj.hashCode();
    }

    public static int _0000O000000o0OoOooOo() {
        // For example, a field value of 0 gives 95, and 95 gives 0.
        return 95 ^ _0OOO0OOO._0o0o0oO00;
    }

    public static String oooOOOO0(String hex) {
        int index = 0;
        String digits = "";
        String mask = "";
        for (int i = 0; i < 15; i++) {
            digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
            // Each call builds a new mask from Math.random(), so the mask differs from call to
            // call.
            mask = new StringBuffer().append(mask).append((int) (Math.random() * 10) ^ i).toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // Each pair of lowercase hex characters becomes one byte, with the high nibble first,
            // so "4a" gives 74.
            byteArrayOutputStream.write(digits.indexOf(hex.charAt(i)) << 4 | digits.indexOf(hex.charAt(i + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int maskLength = mask.length();
        while (length > 0) {
            byteArray[-1] ^= mask.charAt(-1 % maskLength);
        }
        for (; index < byteArray.length; index = "".length() + 1) {}
        return new String(byteArray);
    }

}
