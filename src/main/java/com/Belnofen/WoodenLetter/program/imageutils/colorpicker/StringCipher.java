/*
 * Static decoders like those beside it, plus callService, which forwards a request to
 * ApiRequests.getBingWallpaper unless RandomSource reports a negative value.
 */
package com.Belnofen.WoodenLetter.program.imageutils.colorpicker;

import checks.RandomSource;

import com.Belnofen.WoodenLetter.services.ApiRequests;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

public class StringCipher {
    public static boolean enabled = true;

    // XORs each short of the given range with the key.
    public static String shortsToString(short[] progressChars, int s, int len, int key) {
        // Output char i is progressChars[s + i] XOR key, so with key 0x41 the short 0x20 decodes
        // to 'a'.
        char[] chars = new char[len];
        for (int i = 0; i < len; i++)
            chars[i] = (char) (progressChars[s + i] ^ key);
        return new String(chars);
    }

    public static int getKeyValue() {
        // Returns the constant XORed with the helper's result for its argument.
        return 0xffe554b2 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e0\u06e4\u06df");
    }

    public static String decodeHexString(String s) {
        String hexDigits = "";
        String noise = "";
        for (int i = 0, len = 15; i < len; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            noise = new StringBuffer().append(noise).append((int) (Math.random() * 10) ^ i).toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(s.length() / 2);
        for (int i = 0, len = s.length(); i < len; i += 2) {
            // Each pair of characters gives one byte as the high index shifted left by 4 ORed with
            // the low index, so "1b" becomes 16 | 11 = 27; an odd length makes charAt(i + 1)
            // throw.
            byteArrayOutputStream.write(hexDigits.indexOf(s.charAt(i)) << 4 | hexDigits.indexOf(s.charAt(i + 1)));
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();

        for (int i = 0, len = bytes.length, j = noise.length(); i < len; i++)
            bytes[i] ^= noise.charAt(i % j);
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static Object callService(Object t, int i, Object continuation) {
        // A negative RandomSource value returns null without touching t; otherwise t must be an
        // ApiRequests and continuation a Continuation, or the casts throw ClassCastException.
        if (RandomSource.getValue() < 0) {
            return null;
        }
        return ((ApiRequests) t).getBingWallpaper(i, (Continuation) continuation);
    }
}
