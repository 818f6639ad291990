/*
 * Static helpers that turn XOR-encoded data into text and pass objects on to HTTP and login
 * helpers behind static checks. decodeShorts and decodeHexString each combine encoded values with
 * a key, and getXorKey derives an int key from HashUtil.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect;

import com.Belnofen.WoodenLetter.activitys.user.util.CookieLoginUtil;
import com.Belnofen.WoodenLetter.ui.adapter.OkHttpWorkaround;
import com.litesuits.android.async._000O00000Oooo0O0ooo;

import encoding.HashUtil;

import java.io.ByteArrayOutputStream;

import okhttp3.a0_2;
import okhttp3.f0_2;
import okhttp3.y_2;

public class TextCodec {
    public static boolean isDecodeEnabled = true;

    /**
     * Each output char is data[offset+i] XOR mask, cut to 16 bits; for example, 0x44 with mask
     * 0x05 gives 0x41, which is 'A'. data must hold at least offset+length entries.
     */
    public static String decodeShorts(short[] data, int offset, int length, int mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ mask);
        }
        return new String(chars);
    }

    /**
     * Returns null while OkHttpWorkaround.getInstances() is positive; otherwise o must be an f0_2,
     * or the cast throws.
     */
    public static y_2 getResponseBody(Object o) {
        if (OkHttpWorkaround.getInstances() > 0) {
            return null;
        }
        return ((f0_2) o).l();
    }

    /**
     * Delegates to CookieLoginUtil.getHttpClient only when the static check returns a negative
     * value; otherwise it returns null.
     */
    public static a0_2 toRequestBody(Object o) {
        if (_000O00000Oooo0O0ooo._0oOo0OOo() < 0) {
            return CookieLoginUtil.getHttpClient((CookieLoginUtil) o);
        }
        return null;
    }

    public static String decodeHexString(String hex) {
        int charsetSize = 15;
        String hexChars = "";
        String keyChars = "";

        for (int i = 0; i < charsetSize; i++) {
            hexChars = (hexChars + Integer.toHexString(i));
            int random = (int) (Math.random() * 10);
            keyChars = (keyChars + (random ^ i));
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        // Reads two characters per byte, so hex must have an even length; for example, "4a" gives
        // 4<<4|10 = 74.
        for (int i = 0; i < hex.length(); i += 2) {
            int highNibble = hexChars.indexOf(hex.charAt(i));
            int lowNibble = hexChars.indexOf(hex.charAt(i + 1));
            int byteVal = (highNibble << 4) | lowNibble;
            baos.write(byteVal);
        }
        byte[] bytes = baos.toByteArray();

        int byteLen = bytes.length;
        int keyLen = keyChars.length();
        // Each byte is XORed with the key char at i modulo the key length, so the key repeats
        // across longer input.
        for (int i = 0; i < byteLen; i++) {
            bytes[i] ^= keyChars.charAt(i % keyLen);
        }

        int index = 0;
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }

    /**
     * XORs HashUtil.hash of a fixed string with a constant, so the result depends on HashUtil.
     */
    public static int getXorKey() {
        return HashUtil.hash("\u06df\u06df") ^ 0xDBCD;
    }
}
