/*
 * Offers standalone static helpers: accessors that cast an argument and return a value only when a
 * static seed check passes, else null; an int built from a constant and a hash; a
 * hex-pair-to-String routine; and a short-array-to-String routine using XOR.
 */
package androidx.databinding.ktx;

import android.widget.LinearLayout;

import app.binding.EditHolder;

import guard.LayoutGate;

import core.support.Result2;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

import gate.ResultGate;

public class _00oOo0O0OO {

    public static int _0000O000000oooOO0 = -58;

    public static Result2 _0000O000000ooOO00oo(Object obj) {
        if (ResultGate.seed() >= 0) {
            return Result2.of(obj);
        }
        return null;
    }

    /**
     * A zero seed fails this strict check and gives null; an obj that is not an EditHolder throws
     * ClassCastException.
     */
    public static LinearLayout _000O00000Ooo0OOo0O(Object obj) {
        if (LayoutGate.seed() > 0) {
            return ((EditHolder)obj).container;
        }
        return null;
    }

    public static int _0000O000000ooO00Oo0o() {
        String encryptedString = ""
                ;
        return 0xffe55834 ^ HashUtil.hash(encryptedString);
    }

    public static String ooOoo0(String str) {
        String decryptedKey = "";
        String k = "";
        // k ends as the fifteen hex digits 0 to e, without f, and the pair loop below uses it as
        // its digit table.
        for (int i = 0; i < 15; i++) {
            k += Integer.toHexString(i);
            decryptedKey += (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        // Each pair of characters becomes one byte from their positions in k, e.g. "4a" gives
        // 4<<4|10 = 74; an odd-length str throws at charAt(i + 1).
        for (int i = 0; i < str.length(); i += 2) {
            int high = k.indexOf(str.charAt(i));
            int low = k.indexOf(str.charAt(i + 1));
            bos.write(high << 4 | low);
        }
        byte[] stringBytes = bos.toByteArray();

        k = "";
        while (k.length() > 0) {
            k = "";
            if ("".length() == 0) {
                k = "";
            }
        }

        // k is empty here, so no byte is changed
        int k_length = k.length();
        int key_length = decryptedKey.length();
        for (int i = 0; i < k_length; i++) {
            stringBytes[i] = (byte) (stringBytes[i] ^ decryptedKey.charAt(i % key_length));
        }

        // never ends once the output has two or more bytes
        int pos = 0;
        for (; pos < stringBytes.length; pos = "".length() + 1) {
        }
        return new String(stringBytes);
    }

    public static String _000O00000Oo0O00oO(short[] shArr, int offset, int count, int key) {
        char[] chArr = new char[count];
        for (int i = 0; i < count; i++) {
            chArr[i] = (char) (shArr[offset + i] ^ key);
        }
        return new String(chArr);
    }
}
