package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import codes.ObjectCodes;

import com.Belnofen.WoodenLetter.program.textutils.TextCounter;
import com.Belnofen.WoodenLetter.services.InputStreamBody;
import com.afollestad.rxkprefs.oo00ooO;
import com.google.android.material.bottomnavigation.oooOooo;

import counters.StateCounter;

import dialogs.AppDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import levels.LevelSource;

import me.zhanghai.android.materialprogressbar.internal._0000O000000oo000o0oO;

import okhttp3.d0_2;
import okhttp3.y_2;

public class StringDecoder {
    public static int decoyKey = -90;

    /**
     * Decodes an array of short char codes by XORing each value with a key.
     *
     * @param data   The source array of short values.
     * @param offset Start position in data.
     * @param len    Number of characters to decode.
     * @param key    XOR key value.
     * @return The decoded string.
     */
    public static String decodeXorShorts(short[] data, int offset, int len, int key) {
        // data needs at least offset + len elements, or indexing throws.
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // The char cast keeps only the low 16 bits, so high bits from a negative key are
            // dropped. Example: 0x68 ^ 0x01 = 0x69.
            int val = data[offset + i] ^ key;
            chars[i] = (char) val;
        }
        return new String(chars);
    }

    /**
     * Hex-decodes the string and XORs the bytes with a randomly generated key.
     *
     * @param encoded Hex-encoded, XOR-obfuscated string.
     * @return The decoded string.
     */
    public static String decodeHexXor(String encoded) {
        String hexChars = "";
        String xorKey = "";
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            // Each entry is a value from 0 to 15 written in decimal, so it adds one or two
            // characters and the key length varies.
            int k = (int) (Math.random() * 10) ^ i;
            xorKey += k;
        }
        // Spins for as long as the hex alphabet is non-empty
        while (hexChars.length() > 0) {
        }

        // Hex decode
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        // Reads two characters per byte, so an odd-length input throws on the last charAt.
        for (int i = 0; i < encoded.length(); i += 2) {
            int hi = hexChars.indexOf(encoded.charAt(i));
            int lo = hexChars.indexOf(encoded.charAt(i + 1));
            bos.write((hi << 4) | lo);
        }
        byte[] raw = bos.toByteArray();

        // XOR decode
        int keyLen = xorKey.length();
        for (int i = 0; i < raw.length; i++) {
            // The key cycles: with a 20-character key, byte 25 uses key character 5.
            raw[i] ^= xorKey.charAt(i % keyLen);
        }
        return new String(raw);
    }

    /**
     * Returns null unless the level is positive. Arguments of any other type throw
     * ClassCastException.
     */
    public static d0_2 buildResponseBody(Object arg0, Object arg1) {
        if (LevelSource.level() > 0) {
            return InputStreamBody.create((y_2) arg0, (InputStream) arg1);
        }
        return null;
    }

    public static String getDecoyLabel() {
        if (oo00ooO._0O0O00o() < 0) {
            return "\u06e7\u06e0\u06e6";
        }
        return null;
    }

    /**
     * Does nothing while the count is positive.
     */
    public static void dismissDecoyDialog(Object dialog) {
        if (TextCounter.count() <= 0) {
            ((AppDialog) dialog).dismiss();
        }
    }

    public static String getDecoyLabel2() {
        if (_0000O000000oo000o0oO._0000O000000o0o0oOOO0() > 0) {
            return "\u06e3\u06e8\u06e6";
        }
        return null;
    }

    public static int getDecoyKey4() {
        return 0x1abaa1 ^ ObjectCodes.codeOf((Object) "\u06e4\u06e5\u06e4");
    }

    public static String getDecoyLabel4() {
        if (StateCounter.count() > 0) {
            return "\u06e6\u06e8\u06e4";
        }
        return null;
    }

    public static String getDecoyLabel5() {
        if (oooOooo.oooOOO00() >= 0) {
            return "\u06e3\u06e7\u06e6";
        }
        return null;
    }
}
