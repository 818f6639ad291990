/*
 * Static helpers that decode strings, plus one gated status lookup. getKeyD XORs a fixed constant
 * with the result of an outside call. decodeHexString turns hex pairs into bytes and then XORs
 * each byte with characters of x. decodeChars XORs shorts into chars. getStatus forwards to
 * StatusChecker only when a check allows it.
 */
package androidx.legacy.content;

import com.alipay.mobile.framework.service.annotation._0000O000000ooOoOoooo;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

import status.StatusChecker;

public class _000O00000Oo0OO0Oo00 {
    /**
     * The result is the constant XORed with what _0000O000000o00OO000oo_3 returns for an empty
     * argument.
     */
    public static int getKeyD() {
        return 0xffe549b4 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    /**
     * value must hold an even number of hex digits, or charAt(i + 1) throws.
     */
    public static String decodeHexString(String value) {
        String hex = "";
        String x = "";
        // hex becomes the digits 0 through e, so a digit's index is its value, and x is built from
        // Math.random on each call.
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            x += i ^ ((int) (Math.random() * 10));
        }

        // never ends, as hex is never empty here
        for (; ; ) {
            if (hex.length() <= 0) {
                break;
            }
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(value.length() / 2);

        // We need to extract one byte for each two hex digits in the string.
        for (int i = 0; i < value.length(); i += 2) {
            // "4a" gives 4 << 4 | 10 = 74.
            baos.write((hex.indexOf(value.charAt(i)) << 4 | hex.indexOf(value.charAt(i + 1))));
        }

        byte[] array = baos.toByteArray();

        // Each byte is XORed with the char of x at i % xLength, so the pass cycles through x when
        // the array is longer than x.
        for (int i = 0, len = array.length, xLength = x.length(); i < len; i++) {
            array[i] = (byte) (array[i] ^ x.charAt(i % xLength));
        }

        return new String(array);
    }

    /**
     * Each char is arr[out + i] XORed with r, so 77 with r = 5 gives 72.
     */
    public static String decodeChars(short[] arr, int out, int len, int r) {
        char[] chArr = new char[len];

        for (int i = 0; i < len; i++) {
            chArr[i] = (char) (arr[out + i] ^ r);
        }

        return new String(chArr);
    }

    public static int offset = -46;

    public static int getStatus() {
        // Returns StatusChecker.getStatus() when _0000O000000ooooooO00() is zero or less and 0
        // otherwise, so a result of 0 does not tell the two cases apart.
        if (_0000O000000ooOoOoooo._0000O000000ooooooO00() <= 0) return StatusChecker.getStatus();
        else return 0;
    }
}
