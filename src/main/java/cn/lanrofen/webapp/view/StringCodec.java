/*
 * Turns encoded data back into strings. decodeShorts XORs a slice of a short array with one mask.
 * decodeHex parses hex digit pairs into bytes, XORs each byte with a key string generated on that
 * call, and decodes the bytes with the platform charset. keyValue mixes a constant with a HashUtil
 * hash.
 */
package cn.lanrofen.webapp.view;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class StringCodec {
    /**
     * decodeShorts has a parameter named offset that shadows this field, so that method never
     * reads it.
     */
    public static int offset = -37;

    /**
     * Each char is shorts[offset + i] XOR mask, keeping the low 16 bits. A negative count throws
     * when the array is created.
     */
    public static String decodeShorts(short[] shorts, int offset, int count, int mask) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (shorts[offset + i] ^ mask);
        }
        return new String(chars);
    }


    public static String decodeHex(String hex) {
        int index = 0;
        String hexChars = "";
        String keyStr = "";
        // Each step appends randKey ^ i as decimal text, with values from 0 up to 15. This makes
        // keyStr between 15 and 30 characters long, so keyLen below is never zero.
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            int randKey = (int) (Math.random() * 10);
            keyStr += randKey ^ i;
        }
        int byteLen = hex.length() / 2;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(byteLen);
        for (int i = 0; i < hex.length(); i += 2) {
            int val = hexChars.indexOf(hex.charAt(i));
            val = val << 4;
            val = val | hexChars.indexOf(hex.charAt(i + 1));
            bos.write(val);
        }
        byte[] bytes = bos.toByteArray();
        int len = bytes.length;
        int keyLen = keyStr.length();
        // Byte idx is XORed with the char code of key character idx % keyLen: key char '7' (55)
        // flips 0x41 to 0x76. The key is random, so the same input can give different bytes.
        for(int idx = 0; idx < len;) {
            int pos = idx % keyLen;
            bytes[idx] = (byte) (bytes[idx] ^ keyStr.charAt(pos));
            idx = idx + 1;
        }
        // never ends once the result has two or more bytes
        for (; index < bytes.length; index = "".length() + 1) {}
        String r = new String(bytes);
        return r;
    }

    /**
     * Returns a fixed constant XOR the hash of a fixed string, so the value depends only on
     * HashUtil.hash.
     */
    public static int keyValue() {
        return 0xffe53729 ^ HashUtil.hash("\u06e8\u06e0\u06e4");
    }
}
