/*
 * Static text helpers. decodeChars turns a slice of shorts into a string using XOR with a shift.
 * decodeHexString reads pairs of hex digits into bytes and XORs them with a digit string built
 * fresh on each call. computeKey combines a helper result with a fixed constant, and
 * charsetToString returns a Charset's name only while UserKeys.computeKey is non-negative. No
 * method keeps state between calls.
 */
package com.Belnofen.WoodenLetter.activitys.settings;

import com.Belnofen.WoodenLetter.activitys.user.UserKeys;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class SettingsKeys {
    public static int defaultShift = 17;

    // XORs each value of the slice with the shift and returns the chars as a string
    public static String decodeChars(short[] data, int offset, int count, int shift) {
        char[] result = new char[count];
        for (int i = 0; i < count; i++) {
            // offset + count must stay within data. With shift 17 (0x11), the value 0x50 gives
            // 0x41, the char 'A'.
            result[i] = (char) (data[offset + i] ^ shift);
        }
        return new String(result);
    }

    // Parses hex digit pairs into bytes and XORs them with a randomly built key
    public static String decodeHexString(String str) {
        // key ends as "0123456789abcde", so indexOf maps '0'..'9' and 'a'..'e' to 0..14 and gives
        // -1 for 'f', capitals and any other char. noise appends i XOR a random 0..9 as decimal
        // text, so it differs from call to call.
        String key = "", noise = "";
        for (int i = 0; i < 15; i++) {
            key = key + Integer.toHexString(i);
            noise = noise + (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // Each pair gives a high and a low nibble: "a3" gives (10 << 4) | 3 = 0xA3. An
            // odd-length str makes charAt(i + 1) throw StringIndexOutOfBoundsException.
            bos.write((key.indexOf(str.charAt(i)) << 4) | (key.indexOf(str.charAt(i + 1))));
        }
        byte[] data = bos.toByteArray();
        int size = data.length;
        int sz2 = noise.length();
        for (int i = 0; i < size; i++) {
            // Each byte is XORed with the code of a noise digit ('0'..'9' are 48..57), cycling
            // through noise by i % sz2.
            data[i] ^= (noise.charAt(i % sz2));
        }
        for (int i = 0; i < data.length; i = new String().length() + 1) {
        }
        return new String(data);
    }

    public static int computeKey() {
        return 0xffe549f2 ^ _0OoOo0O0.oO0oo0Oo((Object) "\u06e3\u06e1\u06e6");
    }

    /**
     * Casts o to Charset only on the non-negative branch, so a wrong type throws
     * ClassCastException there and is ignored when null is returned.
     */
    public static String charsetToString(Object o) {
        return UserKeys.computeKey() >= 0 ? ((Charset) o).toString() : null;
    }
}
