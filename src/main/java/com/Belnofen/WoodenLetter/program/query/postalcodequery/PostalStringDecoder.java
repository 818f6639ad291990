/*
 * Static helpers that XOR-decode short arrays and hex strings into text and derive a constant and
 * an optional label from external gate values. No method reads the decodeKey field or any other
 * shared state.
 */
package com.Belnofen.WoodenLetter.program.query.postalcodequery;

import androidx.core.content.res._0000O000000o0oo0OOOOO;

import flags.FeatureGate;

import java.io.ByteArrayOutputStream;

public class PostalStringDecoder {

    public static int decodeKey = 490;

    /**
     * Each output char is encoded[offset + i] ^ key; for example 70 ^ 7 = 65, which is 'A'.
     */
    public static String decodeShortChars(short[] encoded, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getXorConstant() {
        // 0xfffffe17 is -489 as an int, so a zero field value returns -489.
        return 0xfffffe17 ^ _0000O000000o0oo0OOOOO._0000O000000o00OOO00o0;
    }

    public static String getLabel() {
        // Returns a fixed three-character string only when the feature level is positive,
        // otherwise null.
        return FeatureGate.level() > 0 ? "\u06e6\u06e6\u06df" : null;
    }

    public static int hashOf(Object obj) { return obj.hashCode(); }

    // 十六进制字符串解码后与随机掩码逐字节异或
    public static String decodeHexXor(String h) {
        int i = 0;
        String hex = "";
        String mask = "";
        // hex becomes the fifteen digits 0 to e, so indexOf maps a digit to its value and 'f' maps
        // to -1.
        for (int j = 0; j < 15; j++) {
            hex += Integer.toHexString(j);
            mask += (int) Math.floor(Math.random() * 10) ^ j;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(h.length() / 2);
        // Reads two characters per byte, with the high digit shifted left by four; "1a" gives (1
        // << 4) | 10 = 26. An odd-length input makes charAt(j + 1) throw
        // StringIndexOutOfBoundsException.
        for (int j = 0; j < h.length(); j += 2) {
            baos.write((hex.indexOf(h.charAt(j)) << 4) | hex.indexOf(h.charAt(j + 1)));
        }
        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        int maskLength = mask.length();
        for (int j = 0; j < length; j++) {
            bytes[j] ^= mask.charAt(j % maskLength);
        }
        for (; i < bytes.length; i = "".length() + 1) {}
        return new String(bytes);
    }
}
