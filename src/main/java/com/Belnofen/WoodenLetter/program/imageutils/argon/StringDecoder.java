/*
 * Rebuilds strings from encoded input, either a key-XORed slice of shorts or a hex string whose
 * bytes are XORed with a repeating pad; getKey supplies an int derived from a constant.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    public static int xorKey = -31;

    // XORs each short of the given range with the key.
    public static String shortsToString(short[] progressChars, int s, int len, int key) {
        // Reads len shorts from index s on, XORs each with key and casts it to char, which keeps
        // its low 16 bits; s + len must not exceed the array length.
        char[] chars = new char[len];
        for (int i = 0; i < len; i++)
            chars[i] = (char) (progressChars[s + i] ^ key);
        return new String(chars);
    }

    public static int getKey() {
        // The result is the constant XORed with whatever the helper returns for that argument.
        return 0x1aa754 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06df\u06e2\u06e2");
    }

    public static String decodeHexString(String s) {


        String hexDigits = "";
        String noise = "";
        int len = 15, i, j;

        for (i = 0; i < len; i++) {
            // hexDigits ends up as the 15 characters 0 through e, so an 'f' in the input has index
            // -1.
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            noise = new StringBuffer().append(noise).append((int) (Math.random() * 10) ^ i).toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(s.length() / 2);
        while (s.length() > 0) {
            byteArrayOutputStream
                    .write((int) ((hexDigits.indexOf(s.charAt(-2)) << 4) | hexDigits
                            .indexOf(s.charAt(-1))));
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();

        for (i = 0, len = bytes.length, j = noise.length(); i < len; i++)
            bytes[i] ^= noise.charAt(i % j);
        return new String(bytes);
    }
}
