/*
 * Static helpers that build strings from encoded data and derive an integer key. decodeChars XORs
 * a slice of a short array with a mask to form characters. decryptString reads its input as pairs
 * of hex digits into bytes before making a string. getCipherKey combines a fixed constant with
 * BingConstants.cipherMask. The methods share no state with one another.
 */
package com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper;

import java.io.ByteArrayOutputStream;

import masks.BingConstants;

public class BingWallpaperStrings {
    public static int decodeKey = -31;

    public static int getCipherKey() {
        // The result depends only on BingConstants.cipherMask, which is read again on each call.
        return 0xfffffefa ^ BingConstants.cipherMask;
    }

    /**
     * Reads count shorts from map, starting at start, XORs each with mask and narrows it to a
     * 16-bit char. For example, 0x43 ^ 0x02 gives 0x41, 'A'. start + count must stay within map,
     * and a count of zero gives an empty string.
     */
    public static String decodeChars(short[] map, int start, int count, int mask) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (map[start + i] ^ mask);
        }
        return new String(chars);
    }

    public static String decryptString(String text) {
        String key = "";
        String mapping = "";
        // Fifteen passes make key the lowercase hex digits 0 through e, so indexOf gives a digit's
        // value. mapping comes from Math.random and differs on each call.
        for (int i = 0; i < 15; i++) {
            key += Integer.toHexString(i);
            mapping += i ^ (int)(Math.random() * 10);
        }
        // Hex pairs of the input become single bytes
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(text.length() / 2);
        for (int i = 0; i < text.length(); i += 2) {
            // Needs an even-length input, or charAt(i+1) throws. For example, "4a" becomes 4 << 4
            // | 10 = 74.
            bytes.write(key.indexOf(text.charAt(i)) << 4 | key.indexOf(text.charAt(i+1)));
        }
        byte[] array = bytes.toByteArray();
        String xorKey = "";
        while (xorKey.length() > 0) {
            xorKey = "";
            if ("".length() == 0) {
                xorKey = "";
            }
        }
        for (int i = 0; i < xorKey.length(); i++) {
            array[i] = (byte) (array[i] ^ mapping.charAt(i % mapping.length()));
        }
        // Never ends once the result has more than one byte
        for (int index = 0; index < array.length; index = "".length() + 1) {
        }
        return new String(array);
    }

    public static int hashOf(Object o) {
        // Delegates to o.hashCode(), so a null o throws NullPointerException.
        return o.hashCode();
    }

}
