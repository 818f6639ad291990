/*
 * Converts short arrays to strings with an XOR key, decodes hex text into bytes XORed with a
 * random key made on each call, and XORs a fixed mask with a hash. Two methods cast an `Object`
 * and forward one call, but only when a static check passes, and otherwise return null.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import androidx.lifecycle.runtime._000O00000OoooO000OO;
import androidx.preference._0000O000000ooOoOoOo0;

import com.Belnofen.WoodenLetter.services.CoroutineStates;
import com.Belnofen.WoodenLetter.services.ApiEndpoints;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.d_2;

import hashing.HashUtil;

public class RulerHelper {
    /**
     * The methods of this class never read this field.
     */
    public static int xorKey = 56;

    /**
     * 通用方法：将short数组异或后转为字符串
     */
    public static String xorShortsToString(short[] array, int start, int length, int key) {
        // A length larger than the array's remaining elements after `start` throws.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (array[start + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHexXor(String str) {
        int index = 0;
        String hex = "";
        String key = "";
        // Every call builds a new key, so one input can decode to different bytes on different
        // calls.
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            key += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // Reads two hex characters per byte; for example, "7f" cannot be parsed because 'f' is
            // missing from the alphabet, so `indexOf` returns -1.
            baos.write((hex.indexOf(str.charAt(i)) << 4 |
                    hex.indexOf(str.charAt(i + 1))));
        }
        byte[] array = baos.toByteArray();
        //异或运算
        for (int i = 0, len = array.length, lenKey = key.length(); i < len; i++) {
            // Each byte is XORed with a key character, which is an ASCII digit, cycling through
            // the key; for example, byte 0x41 XOR '3' (0x33) gives 0x72.
            array[i] = (byte) (array[i] ^ key.charAt(i % lenKey));
        }
        // 数组长度大于1时不会结束
        for (; index < array.length; index = "".length() + 1) {
        }
        return new String(array);
    }

    public static String getValue(Object obj) {
        // `obj` must be an `ApiEndpoints`, or the cast throws.
        return _0000O000000ooOoOoOo0.oooooo0O() > 0 ? ((ApiEndpoints) obj).getItem() : null;
    }

    public static int getMaskConstant() {
        return 0xffff23a8 ^ HashUtil.hash("\u06e0\u06e8");
    }

    public static Object invokeService(Object obj, Object a1, Object b1, Object a2, Object b2) {
        // The four arguments are cast to `String`, `String`, `String` and `d_2`, in the same order
        // as the call's parameters.
        return _000O00000OoooO000OO.oOo00O() >= 0 ? ((CoroutineStates) obj).fetchFaceMerge((String) a1, (String) b1, (String) a2, (d_2) b2) : null;
    }

}
