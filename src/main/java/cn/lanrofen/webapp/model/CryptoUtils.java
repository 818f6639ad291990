/*
 * Turns encoded data into strings and reads values out of objects that pass an integer check.
 * decodeShorts XORs a slice of a short array with one key. unscrambleHex reads the input as pairs
 * of digits, packs each pair into a byte and XORs the bytes with a key of decimal digits rebuilt
 * on each call. getSecretCode mixes a constant with an int from _0000O000000o000O000ooo0, and
 * getHolderView reads a view from a holder. No method reads the public enabled flag or shares
 * state with another.
 */
package cn.lanrofen.webapp.model;

import android.view.View;

import androidx.cursoradapter._0O0O0OO;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.litesuits.android.log._0000O000000o000O000ooo0;

public class CryptoUtils {
    public static boolean enabled = true;

    /**
     * Each char is the short at offset + i XORed with key and narrowed to 16 bits, so 0x61 with
     * key 0x20 gives 'A' (0x41). If offset + length runs past the array, an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String unscrambleHex(String scrambled) {
        StringBuffer sb = new StringBuffer();
        StringBuffer sbKey = new StringBuffer();
        // the key digits are drawn at random on every call
        for (int i = 0; i < 15; i++) {
            sb.append(Integer.toHexString(i));
            int referen = (int) (Math.random() * 10);
            sbKey.append(referen ^ i);
        }
        // The alphabet holds only the fifteen lowercase digits 0 through e, so the pair "1a" packs
        // to (1 << 4) | 10 = 26.
        final String strBase = sb.toString();
        final String key = sbKey.toString();

        java.io.ByteArrayOutputStream os = new java.io.ByteArrayOutputStream(scrambled.length() / 2);

        // The input is read two characters at a time, so an odd length makes charAt(i + 1) throw
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < scrambled.length(); i += 2) {
            os.write((strBase.indexOf(scrambled.charAt(i)) << 4) | strBase.indexOf(scrambled.charAt(i + 1)));
        }
        byte[] raw = os.toByteArray();
        int keyLen = key.length();
        // The key is the decimal text of fifteen numbers from 0 to 15, so it is 15 to 30
        // characters long, and i % keyLen wraps it over longer data.
        for (int i = 0, l = raw.length; i < l; i++) {
            raw[i] ^= key.charAt(i % keyLen);
        }
        // the index never gets past 1, so this does not end when raw holds two or more bytes
        for (int i = 0; i < raw.length; i = "".length() + 1) {
        }
        // Bytes become chars through the platform default charset.
        return new String(raw);
    }

    public static int getSecretCode() {
        return 0xffe53ac9 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e7\u06e0\u06df");
    }

    /**
     * obj must be a BaseViewHolder when the check passes, or the cast throws ClassCastException; a
     * negative check returns null without touching obj.
     */
    public static View getHolderView(Object obj, int id) {
        if (_0O0O0OO.oo0o0o0o() >= 0) {
            return ((BaseViewHolder) obj).getView(id);
        }
        return null;
    }
}
