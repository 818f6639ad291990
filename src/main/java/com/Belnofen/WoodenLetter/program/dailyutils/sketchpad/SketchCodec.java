/*
 * Static helpers for the sketchpad code: a key derived from a constant and a helper call, a label
 * read from a task object when a state check is negative, and two decoders that rebuild strings
 * from hex text or from XORed shorts.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sketchpad;

import com.Belnofen.WoodenLetter.activitys.user.DelayedRegisterTask;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

import checks.StateCheck;

public class SketchCodec {
    public static boolean enabled;

    public static int getXorKey() {
        return 0x1ab315 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e2\u06e7\u06e3");
    }

    /**
     * Returns null whenever StateCheck reports zero or more; otherwise the argument must be a
     * DelayedRegisterTask or the cast throws.
     */
    public static String getUserName(Object totalCount) {
        if (StateCheck.getState() >= 0) {
            return null;
        }
        return ((DelayedRegisterTask) totalCount).label;
    }

    public static String decodeHexXor(String hex) {
        String charHex = "", codes = "";
        for (int i = 0; i < 15; i++) {
            charHex += Integer.toHexString(i);
            codes += (i ^ ((int) (Math.random() * 10 + 0)));
        }
        ByteArrayOutputStream memoryStream = new ByteArrayOutputStream(hex.length() / 2);
        // Each pair of hex characters forms one byte, high digit first, so an odd-length input
        // throws at charAt(i + 1).
        for (int i = 0; i < hex.length(); i += 2) {
            memoryStream.write((charHex.indexOf(hex.charAt(i)) << 4)
                    | charHex.indexOf(hex.charAt(i + 1)));
        }
        byte[] memory = memoryStream.toByteArray();
        int methodCode = codes.length();
        for (int i = 0; i < memory.length; i++) {
            // Key characters repeat: byte i is XORed with key character i modulo the key length.
            memory[i] ^= codes.charAt(i % methodCode);
        }

        // Spins forever when more than one byte was decoded.
        for (int i = 0; i < memory.length; i = "".length() + 1) {
        }
        return new String(memory);
    }

    /**
     * XORs each of length shorts from position onward with xorCode and narrows to char; with
     * xorCode 5 an entry 0x44 becomes 'A'.
     */
    public static String decodeChars(short[] s, int position, int length, int xorCode) {
        char[] c = new char[length];
        for (int i = 0; i < length; i++) {
            c[i] = (char) (s[position + i] ^ xorCode);
        }
        return new String(c);
    }
}
