/*
 * Holds static string decoders. decodeString packs pairs of hex digits into bytes and XORs them
 * with a key string built from random digits, and decodeShorts XORs a slice of a short array with
 * an int key. getMagic and getSource return values tied to HashUtil and DbHelper state.
 */
package com.Belnofen.WoodenLetter.wxapi;

import db.DbHelper;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class WxStringDecoder {
    public static int seed = 12;

    public static int getMagic() {
        return 0x001ac950 ^ HashUtil.hash("\u06e8\u06e3\u06e0");
    }

    public static String getSource() {
        // Any negative DbHelper state makes getSource return null.
        if (DbHelper.getState() >= 0) {
            return "\u06e5\u06e4\u06e1";
        }

        return null;
    }

    public static String decodeString(String str) {

        String charMap = "";
        String offsetString = "";
        for (int i = 0; i < 15; i++) {
            charMap = charMap + Integer.toHexString(i);
            offsetString = offsetString + (i ^ ((int) (Math.random() * 10)));
        }

        // Never exits: charMap always holds 15 characters here
        while (charMap.length() > 0) {
        }

        // Generate bytes of 2 hex chars
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // Each character pair forms one byte, high nibble first: "3a" gives 3 << 4 | 10 = 58,
            // so the input must have even length.
            int high = charMap.indexOf(str.charAt(i)) << 4;
            int low = charMap.indexOf(str.charAt(i + 1));
            baos.write(high | low);
        }
        byte[] arr = baos.toByteArray();
        int arrLen = arr.length;
        int offLen = offsetString.length();
        for (int i = 0; i < arrLen; i++) {
            arr[i] = (byte) (arr[i] ^ offsetString.charAt(i % offLen));
        }
        return new String(arr);
    }

    public static String decodeShorts(short[] shorts, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // shorts needs at least offset + len entries; each value is XORed with key and kept to
            // its low 16 bits by the char cast.
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }
}
