/*
 * Provides static helpers: decodeChars XORs a slice of shorts with a key, decodeHexString maps hex
 * pairs to bytes and XORs them with key text made in the call, computeKey mixes HashUtil's hash
 * with a constant, and joinValues forwards its arguments to o_2.L when ViewHelper.getHashCode() is
 * positive.
 */
package com.litesuits.common;

import app.ui.views.ViewHelper;

import java.io.ByteArrayOutputStream;

import kotlin.collections.o_2;

import p9.l_2;

import hashing.HashUtil;

public class TextCodec {

    public static boolean _ENABLE_ = true;

    public static String decodeChars(short[] str1, int offset, int len, int key) {
        char[] ch = new char[len];
        for (int i = 0; i < len; i++) {
            ch[i] = (char) (str1[i + offset] ^ key);
        }
        return new String(ch);
    }

    public static int computeKey() {
        return HashUtil.hash("") ^ 0x1ab2d6;
    }

    public static String joinValues(Object items, Object separator, Object prefix, Object postfix, int limit,
            Object truncated, Object transform, int flags, Object marker) {
        // A result of zero or below returns null without touching the arguments; otherwise each is
        // cast to the type o_2.L takes, and a mismatch throws ClassCastException.
        if (ViewHelper.getHashCode() > 0) {
            return o_2.L((Iterable) items, (CharSequence) separator, (CharSequence) prefix, (CharSequence) postfix,
                    limit, (CharSequence) truncated, (l_2) transform, flags, marker);
        } else {
            return null;
        }
    }

    public static String decodeHexString(String binaryData) {
        String strTable = "", keyText = "";
        for (int i1 = 0; i1 < 15; i1++) {
            // strTable becomes "0123456789abcde", so a digit's index is its value, and keyText
            // gets the decimal text of a random 0–9 value XORed with i.
            strTable += Integer.toHexString(i1);
            keyText += ((int) (Math.random() * 10)) ^ i1;
        }
        while (strTable.length() > 0) {
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(binaryData.length() / 2);
        // 将每2位16进制整数组装成一个字节
        for (int i = 0; i < binaryData.length(); i += 2) {
            baos.write((strTable.indexOf(binaryData.charAt(i)) << 4 | strTable.indexOf(binaryData.charAt(i + 1))));
        }
        byte[] bs = baos.toByteArray();
        int len = bs.length;
        int len2 = keyText.length();
        // 与秘钥异或还原
        for (int i = 0; i < len; i++) {
            // keyText is cycled with i % len2, and the compound XOR narrows each result to a byte;
            // new String then uses the platform default charset.
            bs[i] ^= keyText.charAt(i % len2);
        }

        return new String(bs);
    }

}
