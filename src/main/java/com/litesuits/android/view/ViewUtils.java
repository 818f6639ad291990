/*
 * Static helpers: a gated cast that reads a listener's activity field, an XOR mask getter, and the
 * same two text decoders, which map short slices or hex digit pairs to strings by XOR.
 */
package com.litesuits.android.view;

import android.text._0O0o0Oo0;

import com.Belnofen.WoodenLetter.activitys.user.CheckBoxClickListener;
import com.Belnofen.WoodenLetter.activitys.user.RegisterActivity;
import com.otaliastudios.zoom.internal.matrix._0000O000000oooOOOOoo;

import java.io.ByteArrayOutputStream;

public class ViewUtils {

    public static int offsetConstant = -620;

    public static int getFlagMask() {
        // The result is the external static field XORed with 0xfffffe1d, so its high bits are
        // flipped.
        return _0O0o0Oo0._0000O000000oo0oOo0o0 ^ 0xfffffe1d;
    }

    public static RegisterActivity getRegisterActivity(Object obj) {
        // Yields null when the check is positive; otherwise obj must be a CheckBoxClickListener,
        // and its activity field is returned as is.
        return _0000O000000oooOOOOoo._0000O000000ooo000ooO() > 0 ? null : ((CheckBoxClickListener) obj).activity;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * For each i in [0, length), the char is the low 16 bits of encrypted[offset + i] ^ mask.
     */
    public static String decodeShorts(short[] encrypted, int offset, int length, int mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encrypted[offset + i] ^ mask);
        }
        return new String(chars);
    }

    /**
     * Reads two chars per byte, so "0a0b" yields the bytes 10 and 11 before keying; odd-length
     * input throws at the last pair.
     */
    public static String decodeHexString(String encrypted) {
        String chars = "";
        String keys = "";
        for (int i = 0; i < 15; i++) {
            chars += Integer.toHexString(i);
            keys += ((int)(Math.random() * 10)) ^ i;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(encrypted.length() / 2);
        for (int i = 0; i < encrypted.length(); i += 2) {
            char c1 = encrypted.charAt(i);
            char c2 = encrypted.charAt(i + 1);
            int b = (chars.indexOf(c1) << 4) | chars.indexOf(c2);
            bos.write(b);
        }
        byte[] array = bos.toByteArray();

        int len = array.length, klen = keys.length();
        // Byte i is XORed with key char i % klen, so the key repeats over longer input.
        for (int i = 0; i < len; i++) array[i] ^= keys.charAt(i % klen);

        // never ends once the array holds two or more bytes
        for (int pos = 0; pos < array.length; pos = "".length() + 1) {}

        return new String(array);
    }

}
