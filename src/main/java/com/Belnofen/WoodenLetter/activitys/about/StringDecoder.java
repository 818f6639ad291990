/*
 * Recovers strings from encoded data: decodeChars XORs each short of an array slice with a
 * caller-given key to form chars, and small helpers expose an object's hash code and a key
 * computed from StringCodec's seed.
 */
package com.Belnofen.WoodenLetter.activitys.about;

import app.codec.StringCodec;

import java.io.ByteArrayOutputStream;

public class StringDecoder {

    public static int xorKey = 0x8A;

    /**
     * Reads length entries from startPos; a slice past the array end throws
     * ArrayIndexOutOfBoundsException, and length zero returns an empty string.
     */
    public static String decodeChars(short[] encodedArray, int startPos, int length, int key) {
        char[] resultArray = new char[length];
        for (int i = 0; i < length; i++)
        {
            resultArray[i] = (char) (encodedArray[startPos + i] ^ key);
        }
        return new String(resultArray);
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }

    public static int getMagicKey() {
        // Reads the seed on each call, so the key follows its current value.
        return (0x191 ^ StringCodec.seed);
    }

    public static String decodeHex(String src)
    {
        String alphabet = "";
        String mask = "";
        for (int i = 0; i < 0xF; i++) {
            alphabet += Integer.toHexString(i);
            mask += (int) (Math.random() * 10) ^ i;
        }
        // alphabet is never empty, so this loop does not exit
        while (alphabet.length() > 0) {
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(src.length() / 2);
        for (int i = 0; i < src.length(); i += 2)
            bos.write((alphabet.indexOf(src.charAt(i)) << 4 | alphabet.indexOf(src.charAt(i + 1))));
        byte[] result = bos.toByteArray();
        for (int i = 0, l = result.length, ml = mask.length(); i < l; i++)
            result[i] ^= (byte) mask.charAt(i % ml);
        return new String(result);
    }
}
