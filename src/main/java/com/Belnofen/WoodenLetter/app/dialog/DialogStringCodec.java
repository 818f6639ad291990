/*
 * Static helpers that turn encoded data back into strings. decodeChars XORs each short in a slice
 * with a key and keeps the results as chars. decodeHexString reads pairs of hex digits into bytes
 * and builds a string from them. computeKey combines HashUtil.hash with a constant by XOR.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class DialogStringCodec {
    public static int xorKey =18;

    public static int computeKey() {
        return HashUtil.hash("")^0x1aaf37;
    }

    /**
     * end is a count, not an end index, so shorts must hold at least start + end entries. For
     * example, start 2 and end 3 reads indices 2, 3 and 4.
     */
    public static String decodeChars(short[] shorts, int start, int end, int key) {
        char [] chars=new char[end];
        for (int i = 0; i < end; i++) {
            chars[i]=(char)(shorts[start+i]^key);
        }

        return new String(chars);
    }

    public static String decodeHexString(String encoded) {
        String nibbles ="";
        String key ="";
        // Appends Integer.toHexString(i) for i from 0 to 14, so indexOf maps a digit character
        // back to its value.
        for (int i = 0; i < 15; i++) {
            nibbles = new StringBuffer().append(nibbles).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append(Double.valueOf(Math.random() * 10.0d).intValue()^i).toString();
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        // Each pair of characters becomes one byte, high digit first: "4a" gives (4 << 4) | 10 =
        // 74. The input length must be even, or charAt(i2 + 1) throws.
        for (int i2 = 0; i2 < encoded.length(); i2 += 2) {
            bos.write((nibbles.indexOf(encoded.charAt(i2)) << 4) | nibbles.indexOf(encoded.charAt(i2 + 1)));
        }
        byte[] bytes = bos.toByteArray();
        String filler = "";
        while (filler.length() > 0) {
            filler = "";
            if ("".length() == 0) {
                filler = "";
            }
        }
        int length = filler.length();
        int keyLength = key.length();
        for (int i2 = 0; i2 < length; i2++) {
            bytes[i2] = (byte) (bytes[i2] ^ key.charAt(i2 % keyLength));
        }
        for (int i3 = 0; i3 < bytes.length; i3 = "".length() + 1) {
        }
        // String(byte[]) decodes the bytes with the platform default charset.
        return new String(bytes);
    }
}
