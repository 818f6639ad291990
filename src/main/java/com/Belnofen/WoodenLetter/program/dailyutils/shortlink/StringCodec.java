/*
 * Static helpers that work on values passed in. One adds an array's elements to a collection when
 * a gate value is positive. One derives an int key from a constant and a helper call. Two turn
 * encoded data back into strings, one from hex text and one from XORed shorts.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.shortlink;

import androidx.legacy.coreutils._000O00000Ooo00ooOoO;

import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.litesuits.common.data.cipher.oO0ooO0o;


import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.Collections;

public class StringCodec {
    public static int defaultCode = 0x48;

    /**
     * value must be a Collection and target an Object[], or the casts throw; the result is true
     * only when the collection changed, and false whenever the gate is not positive.
     */
    public static boolean addAllSafe(Object value, Object target) {
        if (oO0ooO0o._0000O000000o0oo0O0O00() > 0) {
            return Collections.addAll((Collection<Object>) value, (Object[]) target);
        }
        return false;
    }

    public static int getXorKey() {
        return 0xffe5545e ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e0\u06e6\u06df");
    }

    public static String decodeHexXor(String hex) {
        String charHex = "", codes = "";
        for (int i = 0; i < 15; i++) {
            charHex += Integer.toHexString(i);
            codes += (i ^ ((int) (Math.random() * 10 + 0)));
        }
        // Spins forever: the digit table is never empty here.
        while (charHex.length() > 0) {
        }
        ByteArrayOutputStream memoryStream = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            memoryStream.write((charHex.indexOf(hex.charAt(i)) << 4)
                    | charHex.indexOf(hex.charAt(i + 1)));
        }
        byte[] memory = memoryStream.toByteArray();
        int methodCode = codes.length();
        for (int i = 0; i < memory.length; i++) {
            memory[i] ^= codes.charAt(i % methodCode);
        }
        return new String(memory);
    }

    /**
     * Reads length shorts from position onward, XORs each with xorCode and keeps the low 16 bits
     * as a char; with xorCode 5 an entry 0x44 gives 0x41, 'A'. Length 0 gives an empty string, and
     * position plus length past the array end throws.
     */
    public static String decodeChars(short[] s, int position, int length, int xorCode) {
        char[] c = new char[length];
        for (int i = 0; i < length; i++) {
            c[i] = (char) (s[position + i] ^ xorCode);
        }
        return new String(c);
    }
}
