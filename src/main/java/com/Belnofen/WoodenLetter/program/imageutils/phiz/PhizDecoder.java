/*
 * Static helpers that turn encoded data back into text: one XORs a slice of shorts with a single
 * key, and another parses hex digit pairs into bytes and builds a String from them. The other
 * methods pass through the result of an external static call, or fold a constant into it, and
 * return null when that call's check fails.
 */
package com.Belnofen.WoodenLetter.program.imageutils.phiz;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.Belnofen.WoodenLetter.activitys.user.membersub.HexXorDecoder;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.tencent.mm.opensdk.modelmsg.o0OoO0Oo;

import java.io.ByteArrayOutputStream;

public class PhizDecoder {
    public static boolean flag;

    /**
     * Each char is the short at offset+i XORed with key, keeping the low 16 bits; for example
     * 0x0048 with key 1 gives 0x0049. Offset plus length must stay inside the array, and a length
     * of zero yields an empty string.
     */
    public static String decodeShortChars(short[] encoded, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(result);
    }

    public static String hexXorDecode(String hexStr) {
        int pos = 0;
        String table = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            table = table + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexStr.length() / 2);
        for (int i = 0; i < hexStr.length(); i += 2) {
            // Each pair of digits becomes one byte, with the first digit as the high nibble, so
            // "4a" gives 4<<4|10 = 74.
            baos.write(table.indexOf(hexStr.charAt(i)) << 4 | table.indexOf(hexStr.charAt(i + 1)));
        }
        byte[] byteArray = baos.toByteArray();
        String key2 = "";
        while (key2.length() > 0) {
            key2 = "";
            key2 = key2;
        }
        int keyLen = key2.length();
        int keyLen2 = key.length();
        for (int i = 0; i < keyLen; i++) {
            byteArray[i] = (byte) (byteArray[i] ^ ((byte) key.charAt(i % keyLen2)));
        }
        // never ends once more than one byte was decoded
        for (; pos < byteArray.length; pos = "".length() + 1) {
        }
        String decoded = new String("".length() != 0 ? byteArray : byteArray);
        return decoded;
    }

    public static int hashSeedA() {
        return _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("") ^ 0xffe5517b;
    }

    public static FragmentActivity asActivity(Object o) {
        if (o0OoO0Oo._0oo0000() < 0) {
            return ((Fragment) o).requireActivity();
        }
        return null;
    }

    public static String emptyIfReady() {
        boolean ready = HexXorDecoder.computeMask() > 0;
        if (ready) {
            return "";
        }
        return null;
    }
}
