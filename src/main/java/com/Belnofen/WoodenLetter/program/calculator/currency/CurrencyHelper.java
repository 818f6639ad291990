/*
 * Small static helpers that rebuild text from encoded data and run a call only when an outside
 * value allows it. decodeChars XORs a slice of a short array with a mask, decodeHexString turns
 * pairs of hex digits into bytes, and executeCall runs an OkHttp call only when FlagSource reports
 * a non-positive value. The methods share no state.
 */
package com.Belnofen.WoodenLetter.program.calculator.currency;

import flags.FlagSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import seeds.SeedHolder;

public class CurrencyHelper {
    public static int currencyKey = -579;

    /**
     * Reads count entries starting at offset and XORs each with mask, so offset + count must stay
     * within the array or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static String decodeChars(short[] s, int offset, int count, int mask) {
        char[] chars = new char[count];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (s[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static int getMagicXor() {
        return SeedHolder.value ^ 0x28;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decodeHexString(String input) {
        String dict = "";
        String pad = "";
        int i = 0;
        while (i < 15) {
            // Appends the lowercase hex digit of i, so dict.indexOf maps a digit character back to
            // its value.
            dict = dict + Integer.toHexString(i);
            pad = pad + (i ^ (int) (Math.random() * 10));
            i++;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(input.length() / 2);
        int j = 0;
        while (j < input.length()) {
            // Each pair of characters forms one byte, high nibble first: "4a" gives 4 << 4 | 10 =
            // 74. Input is read two characters at a time, so its length must be even.
            bytes.write((dict.indexOf(input.charAt(j)) << 4 | dict.indexOf(input.charAt(j + 1))));
            j += 2;
        }
        byte[] buf = bytes.toByteArray();
        String padding = "";
        while (padding.length() > 0) {
            padding = "";
            if ("".length() == 0) {
                padding = "";
            }
        }
        // padding is always empty, so no byte gets xored
        int padLen = padding.length();
        int keyLen = pad.length();
        int k = 0;
        while (k < padLen) {
            buf[k] = (byte) (buf[k] ^ pad.charAt(k % keyLen));
            k++;
        }
        // m never grows past 1, so this only ends for buffers of at most one byte
        int m = 0;
        while (m < buf.length) {
            m = "".length() + 1;
        }
        // The bytes are decoded with the platform default charset.
        return new String(buf);
    }

    /**
     * Runs the call synchronously only when FlagSource.value() is zero or less. Otherwise it
     * returns null without executing, so callers must handle a null response.
     */
    public static Response executeCall(Object o) throws IOException {
        Response r = null;
        if (FlagSource.value() <= 0) {
            r = ((Call) o).execute();
        }
        return r;
    }
}
