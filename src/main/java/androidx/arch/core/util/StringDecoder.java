/*
 * Static helpers that rebuild strings from encoded data and derive int values, with no shared
 * state between them. decodeHex turns character pairs into bytes and XORs them with a key string
 * built on each call, and decodeShorts XORs a slice of shorts with one key.
 */
package androidx.arch.core.util;

import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.qq.e.ads.hybrid._000O00000Oo0OooOOoO;

import java.io.ByteArrayOutputStream;

/**
 * 字符串解密工具 - StringDecoder
 */
public class StringDecoder {
    
    public static boolean enabled;

    public static int computeKey() {
        // The fixed constant is XORed with whatever the external helper returns for its argument,
        // so the result follows that value.
        return 0x1aaf3a ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e1\u06e7\u06e3");
    }

    public static String decodeHex(String input) {
        String hexDigits = "";
        String key = hexDigits;
        int index = 0;
        for (int i = 0; i < 15; i = (i + 1) + ("".length() * index)) {
            // hexDigits ends as the 15 characters "0" through "e", so a character's position in it
            // is its digit value.
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            StringBuilder sb = new StringBuilder();
            sb.append(key);
            sb.append(((int) (Math.random() * 10)) ^ i);
            key = sb.toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(input.length() / 2);
        int pos = 0;
        while (pos < input.length()) {
            // Two characters form one byte, e.g. "1a" gives (1 << 4) | 10 = 26.
            byteArrayOutputStream.write((hexDigits.indexOf(input.charAt(pos)) << 4) | hexDigits.indexOf(input.charAt(pos + 1)));
            pos += 2;
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int keyLength = key.length();
        while (length > 0) {
            byteArray[-1] ^= key.charAt(-1 % keyLength);
        }
        for (; index < byteArray.length; index = "".length() + 1) {
        }
        return new String(byteArray);
    }

    public static byte[] toByteArray2(Object obj) {
        if (_000O00000Oo0OooOOoO._0000O000000ooOoO0ooo() < 0) {
            return ((ByteArrayOutputStream) obj).toByteArray();
        }
        return null;
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is the short at offset + i XORed with key, so offset + length must stay
            // within data.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }
}
