/*
 * Static decoding helpers: one XORs each short in a slice of an array with a key, and one turns
 * hex pairs into bytes XORed with a digit string built at random on each call. Two other methods
 * derive an int from KeyTable, or pick a fixed string or null by the sign of an outside value.
 */
package com.google.android.material.bottomnavigation;

import com.alipay.android.app._00O0OOOOO;

import java.io.ByteArrayOutputStream;

import keys.KeyTable;

public class Oooo0o {
    public static boolean _0o0Oo00Oo = true;

    /**
     * start + count must not exceed data.length; each char is data[start + i] ^ key cut to 16
     * bits.
     */
    public static String oOoo000(short[] data, int start, int count, int key) {
        char[] charBuffer = new char[count];
        for (int i = 0; i < count; i++) {
            charBuffer[i] = (char) (data[start + i] ^ key);
        }
        return new String(charBuffer);
    }

    // Decodes hex pairs and XORs the bytes with a randomly built key
    public static String _0oOoo0O0o(String hexPairs) {
        int index = 0;
        String json2 = "";
        String v6 = "";

        // json2 holds only the digits 0 to e, and v6 grows by one or two random-based digits per
        // step, so the XOR key differs on each call.
        for (int v2 = 0; v2 < 15; ++v2) {
            json2 = json2 + Integer.toHexString(v2);
            v6 = v6 + ((int) (10 * Math.random()) ^ v2);
        }

        ByteArrayOutputStream v0 = new ByteArrayOutputStream(hexPairs.length() / 2);
        int v1;
        for (v1 = 0; v1 < hexPairs.length(); v1 += 2) {
            v0.write(json2.indexOf(hexPairs.charAt(v1)) << 4 | json2.indexOf(hexPairs.charAt(v1 + 1)));
        }

        byte[] bytes = v0.toByteArray();
        int bytesLen = bytes.length;
        int keyLen = v6.length();
        for (v1 = 0; v1 < bytesLen; ++v1) {
            bytes[v1] ^= v6.charAt(v1 % keyLen);
        }

        for (; index < bytes.length; index = "".length() + 1) {}
        return new String(bytes);
    }

    public static int o0O0OO0o() {
        return 0xdc79 ^ KeyTable.keyFor("\u06e3\u06e7");
    }

    public static String oOOOO() {
        return _00O0OOOOO.oo0OO0Oo() > 0 ? "\u06e0\u06e0\u06e5" : null;
    }


}
