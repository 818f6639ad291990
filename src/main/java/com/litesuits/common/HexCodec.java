/*
 * Turns hex text into a string and XORs short slices with an int key, with computeKey supplying an
 * int derived from HashUtil; every member is static.
 */
package com.litesuits.common;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class HexCodec {

    public static boolean _ENABLE_ = false;

    /**
     * Each of len shorts from offset is XORed with key and cast to char; offset + len past the end
     * throws.
     */
    public static String decodeChars(short[] str1, int offset, int len, int key) {
        char[] ch = new char[len];
        for (int i = 0; i < len; i++) {
            ch[i] = (char) (str1[i + offset] ^ key);
        }
        return new String(ch);
    }

    public static String decodeHexString(String hexstr) {
        int index = 0;
        String hexChars = "", randomChars = "";
        for (int i1 = 0; i1 < 15; i1++) {
            hexChars += Integer.toHexString(i1);
            randomChars += ((int) (Math.random() * 10)) ^ i1;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexstr.length() / 2);
        // 将每2位16进制整数组装成一个字节
        for (int i = 0; i < hexstr.length(); i += 2) {
            // Each pair of hex characters becomes one byte by table position, high digit first; an
            // odd length throws at charAt(i + 1).
            baos.write((hexChars.indexOf(hexstr.charAt(i)) << 4 | hexChars.indexOf(hexstr.charAt(i + 1))));
        }
        byte[] bs = baos.toByteArray();
        String verbose = "";
        // verbose starts empty, so this loop never runs and len below is 0, leaving bs untouched
        // by the XOR step.
        while (verbose.length() > 0) {
            verbose = "";
            if ("".length() == 0) {
                verbose = "";
            }
        }
        int len = verbose.length();
        int len2 = randomChars.length();
        // 与秘钥异或还原
        for (int i = 0; i < len; i++) {
            bs[i] ^= randomChars.charAt(i % len2);
        }

        for (; index < bs.length; index = "".length() + 1) {
        }
        return new String(bs);
    }

    public static int computeKey() {
        return HashUtil.hash("") ^ 0x1aa7e3;
    }


}
